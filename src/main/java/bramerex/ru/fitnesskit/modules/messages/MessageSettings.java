/*
 * Color resource ids used for the message badge background and its text.
 */
package bramerex.ru.fitnesskit.modules.messages;

import bramerex.ru.fitnesskit.R;

public class MessageSettings {
  public static int BADGE_BACKGROUND_COLOR = R.color.khaki;
  public static int BADGE_TEXT_COLOR = R.color.white;
}
