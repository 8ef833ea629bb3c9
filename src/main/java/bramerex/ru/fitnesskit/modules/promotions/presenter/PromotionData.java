package bramerex.ru.fitnesskit.modules.promotions.presenter;

/**
 * One promotion card; the info card carries only the explanation text in its description.
 */
public class PromotionData {
    public String name;
    public String description;
    public String imageUrl;
    public String url;
    /**
     * Only the single-text constructor sets this to true; the field is public, so callers can
     * still change it.
     */
    public boolean isInfoPromotion = false;

    public PromotionData(String name, String description, String imageUrl, String url) {
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    /**
     * Leaves name, imageUrl and url null, so readers of an info card must handle nulls.
     */
    public PromotionData(String infoText) {
        this.description = infoText;
        this.isInfoPromotion = true;
    }
}
