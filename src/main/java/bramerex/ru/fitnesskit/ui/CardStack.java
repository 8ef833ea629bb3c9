package bramerex.ru.fitnesskit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of swipeable cards. Card i shows adapter position index + i, and the stack runs on
 * without end, so the adapter must accept positions past its count. Each card holds one view
 * inflated from the content resource, handed to the adapter as convertView.
 */
public class CardStack extends RelativeLayout {

    private int mIndex = 0;
    private int mNumVisible = 4;
    private int mStackMargin = 20;
    private int mContentResource = 0;
    private ArrayAdapter<?> mAdapter;
    private com.wenchao.cardstack.CardStack.CardEventListener mEventListener;

    // Index 0 is the top card.
    private final List<FrameLayout> mCards = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loadData();
        }

        @Override
        public void onInvalidated() {
            loadData();
        }
    };

    public CardStack(Context context) {
        super(context);
    }

    public CardStack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentResource(int contentResource) {
        mContentResource = contentResource;
        reset(false);
    }

    public void setStackMargin(int margin) {
        mStackMargin = margin;
        reset(false);
    }

    public void setVisibleCardNum(int visibleCardNum) {
        mNumVisible = visibleCardNum;
        reset(false);
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        loadData();
    }

    public void setListener(com.wenchao.cardstack.CardStack.CardEventListener listener) {
        mEventListener = listener;
    }

    public View getTopView() {
        return mCards.isEmpty() ? null : mCards.get(0);
    }

    /**
     * Rebuilds the cards; with resetIndex the stack starts again from adapter position 0.
     */
    public void reset(boolean resetIndex) {
        if (resetIndex) mIndex = 0;
        removeAllViews();
        mCards.clear();
        if (mContentResource == 0) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mNumVisible; i++) {
            FrameLayout card = new FrameLayout(getContext());
            card.addView(inflater.inflate(mContentResource, card, false));
            mCards.add(card);
        }
        // Lower cards are added first, so the top card is drawn last.
        for (int i = mCards.size() - 1; i >= 0; i--) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.bottomMargin = (mNumVisible - 1) * mStackMargin;
            addView(mCards.get(i), params);
        }
        layoutCards();
        loadData();
    }

    private void loadData() {
        for (int i = 0; i < mCards.size(); i++) {
            loadCard(i);
        }
    }

    private void loadCard(int i) {
        FrameLayout card = mCards.get(i);
        if (mAdapter == null || mAdapter.getCount() == 0) {
            card.setVisibility(View.GONE);
            return;
        }
        View content = card.getChildAt(0);
        View child = mAdapter.getView(mIndex + i, content, card);
        if (child != content) {
            card.removeAllViews();
            card.addView(child);
        }
        card.setVisibility(View.VISIBLE);
    }

    private void layoutCards() {
        for (int i = 0; i < mCards.size(); i++) {
            FrameLayout card = mCards.get(i);
            card.setTranslationX(0);
            card.setTranslationY(i * mStackMargin);
            card.setRotation(0);
            card.setOnTouchListener(i == 0 ? mTouchListener : null);
        }
    }

    /**
     * Throws the top card off in the swipe direction, then puts it under the stack with the next
     * position.
     */
    private void discardTop(final int direction, float dx, float dy) {
        final FrameLayout top = mCards.get(0);
        top.setOnTouchListener(null);
        float distance = (float) Math.hypot(dx, dy);
        float scale = distance == 0 ? 0 : 2 * Math.max(getWidth(), getHeight()) / distance;
        top.animate()
                .translationX(dx * scale)
                .translationY(dy * scale)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        top.animate().setListener(null);
                        if (mCards.isEmpty() || mCards.get(0) != top) return;
                        mIndex++;
                        mCards.remove(0);
                        mCards.add(top);
                        removeView(top);
                        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        params.bottomMargin = (mNumVisible - 1) * mStackMargin;
                        addView(top, 0, params);
                        layoutCards();
                        loadCard(mCards.size() - 1);
                        if (mEventListener != null) {
                            mEventListener.discarded(mIndex, direction);
                        }
                    }
                })
                .start();
    }

    // Sections: 0 up-left, 1 up-right, 2 down-left, 3 down-right.
    private static int direction(float dx, float dy) {
        return (dx < 0 ? 0 : 1) + (dy < 0 ? 0 : 2);
    }

    private final OnTouchListener mTouchListener = new OnTouchListener() {
        private float downX;
        private float downY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float dx = event.getRawX() - downX;
            float dy = event.getRawY() - downY;
            float distance = (float) Math.hypot(dx, dy);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && distance > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        dragging = true;
                        if (mEventListener != null) mEventListener.swipeStart(direction(dx, dy), distance);
                    }
                    if (dragging) {
                        v.setTranslationX(dx);
                        v.setTranslationY(dy);
                        v.setRotation(getWidth() == 0 ? 0 : 15 * dx / getWidth());
                        if (mEventListener != null) mEventListener.swipeContinue(direction(dx, dy), dx, dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && mEventListener != null) {
                            mEventListener.topCardTapped();
                        }
                        return true;
                    }
                    dragging = false;
                    if (mEventListener != null && mEventListener.swipeEnd(direction(dx, dy), distance)) {
                        discardTop(direction(dx, dy), dx, dy);
                    } else {
                        v.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                    }
                    return true;
            }
            return false;
        }
    };
}
