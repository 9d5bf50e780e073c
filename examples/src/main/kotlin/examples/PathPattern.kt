/*
 * Feeds four paths to PathPattern.of and prints the trailing-slash forms and toString, or the
 * rejection message when it throws IllegalArgumentException.
 */
package examples

import org.springframework.boot.security.autoconfigure.web.PathPattern

fun main() {
  listOf("/api/users//", "/static", "///", "  ").forEach { path ->
    try {
      val pattern = PathPattern.of(path)
      println("\"$path\" -> withoutTrailingSlash=\"${pattern.withoutTrailingSlash()}\" withTrailingSlash=\"${pattern.withTrailingSlash()}\" toString=\"$pattern\"")
    } catch (e: IllegalArgumentException) {
      println("\"$path\" -> rejected: ${e.message}")
    }
  }
}
