// Stand-in for the framework's assertion helper: only the member PathPattern calls.
package org.springframework.util;

public abstract class Assert {

  /** Throws IllegalArgumentException with the message when the text is null, empty or only whitespace. */
  public static void hasText(String text, String message) {
    if (text == null || text.isBlank()) {
      throw new IllegalArgumentException(message);
    }
  }
}
