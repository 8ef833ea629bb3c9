package bramerex.ru.fitnesskit.modules.promotions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import bramerex.ru.fitnesskit.R;

/**
 * A promotion card with two sides: the front with picture and title, the back with the
 * description and the link button.
 */
public class PromotionView extends FrameLayout {

    public PromotionView(Context context) {
        super(context);
    }

    public PromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the other side of the given card.
     */
    public void flipCard(View card) {
        // Both ids must exist inside card, or the visibility calls below throw
        // NullPointerException.
        View front = card.findViewById(R.id.promotion_front);
        View back = card.findViewById(R.id.promotion_back);
        // Visibility of the back decides the direction. A back that is GONE or INVISIBLE counts as
        // hidden, so the back is shown.
        boolean showBack = back.getVisibility() != View.VISIBLE;
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        front.setVisibility(showBack ? View.GONE : View.VISIBLE);
    }

    /**
     * Action of the link button on the back side.
     */
    public void setActionListener(View.OnClickListener listener) {
        // Looks the button up in this view, not in a card, so it must already be inside this
        // layout when called.
        findViewById(R.id.go_to_url).setOnClickListener(listener);
    }
}
