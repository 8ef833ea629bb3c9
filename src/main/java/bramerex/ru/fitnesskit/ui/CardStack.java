package bramerex.ru.fitnesskit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

/**
 * Stack of cards: card i is the adapter's view for position i, inflated from the content
 * resource and shifted down by i stack margins. The top card (position 0) is drawn last.
 */
public class CardStack extends FrameLayout {

    /**
     * reset builds cards for positions 0 to mNumVisible - 1.
     */
    private int mNumVisible = 4;
    /**
     * Pixels between the tops of neighbouring cards.
     */
    private int mStackMargin = 20;
    private int mContentResource = 0;
    private ArrayAdapter<?> mAdapter;

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentResource(int contentResource) {
        mContentResource = contentResource;
    }

    public void setStackMargin(int margin) {
        mStackMargin = margin;
    }

    public void setVisibleCardNum(int visibleCardNum) {
        mNumVisible = visibleCardNum;
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        mAdapter = adapter;
    }

    /** The cards are not swiped, so no event reaches the listener. */
    public void setListener(com.wenchao.cardstack.CardStack.CardEventListener listener) {
    }

    /**
     * The last child added, i.e. position 0, or null when there are no cards.
     */
    public View getTopView() {
        return getChildAt(getChildCount() - 1);
    }

    /** Rebuilds the cards from the adapter. */
    public void reset(boolean resetIndex) {
        // Old cards are removed first, so repeated resets do not pile up.
        removeAllViews();
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Runs from the back card to the front, so position 0 is added last and drawn on top.
        for (int i = mNumVisible - 1; i >= 0; i--) {
            View card = mAdapter.getView(i, inflater.inflate(mContentResource, this, false), this);
            // Example: with a margin of 20, position 3 sits 60px below position 0.
            card.setTranslationY(i * mStackMargin);
            addView(card);
        }
    }
}
