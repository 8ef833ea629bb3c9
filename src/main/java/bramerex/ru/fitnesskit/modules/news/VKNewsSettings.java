/*
 * Mutable static settings for the news module; VKInteractorModule reads USE_FACEBOOK_INSTEAD_OF_VK
 * each time it creates an interactor.
 */
package bramerex.ru.fitnesskit.modules.news;

public class VKNewsSettings {
    public static int POST_ICON_HEIGHT = 64;
    public static int POST_ICON_WIDTH = 64;
    public static boolean USE_FACEBOOK_INSTEAD_OF_VK = false;
    public static String SHARE_TEXT = " ";
    public static boolean DISABLE_POST_AVATAR = false;
}
