/*
 * Checks PathPattern.of: trailing slashes are stripped however many there are, a path of only
 * slashes becomes empty, and null, empty or blank input is rejected with one message.
 */
package org.springframework.boot.security.autoconfigure.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class PathPatternTest {

  @Test
  void stripsEveryTrailingSlash() {
    PathPattern pattern = PathPattern.of("/api/users//");
    // Both trailing slashes are removed, not just the last one.
    assertEquals("/api/users", pattern.withoutTrailingSlash());
    assertEquals("/api/users", pattern.toString());
    // Exactly one slash is added back to the stripped form.
    assertEquals("/api/users/", pattern.withTrailingSlash());
  }

  @Test
  void onlySlashesBecomeEmpty() {
    PathPattern pattern = PathPattern.of("///");
    assertEquals("", pattern.withoutTrailingSlash());
    // Even the empty form gains a single slash.
    assertEquals("/", pattern.withTrailingSlash());
  }

  @Test
  void rejectsNullEmptyAndBlank() {
    for (String path : Arrays.asList(null, "", "   ")) {
      IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PathPattern.of(path));
      assertEquals("'path' must not be empty", e.getMessage());
    }
  }
}
