/*
 * Strips every trailing slash from a non-empty path once, at creation, and hands the result back
 * with or without a single slash.
 */
package org.springframework.boot.security.autoconfigure.web;

import org.springframework.util.Assert;

/**
 * Describes a web path pattern, normalized without trailing slashes.
 */
public final class PathPattern {
  private final String normalizedPath;

  private PathPattern(String normalizedPath) {
    this.normalizedPath = normalizedPath;
  }

  public String withTrailingSlash() {
    // For of("/") the stored path is empty, so this returns "/"; of("/api//") gives "/api/".
    return withoutTrailingSlash() + "/";
  }

  public String withoutTrailingSlash() {
    return this.normalizedPath;
  }

  @Override
  public String toString() {
    return this.normalizedPath;
  }

  public static PathPattern of(String path) {
    // Null, empty or whitespace-only input throws IllegalArgumentException.
    Assert.hasText(path, "'path' must not be empty");
    String normalizedPath;
    // strip every trailing slash
    for (normalizedPath = path;
            normalizedPath.endsWith("/");
            normalizedPath = normalizedPath.substring(0, normalizedPath.length() - 1)) {
    }

    return new PathPattern(normalizedPath);
  }
}
