// Stand-in for com.wenchao.cardstack.CardStack (not on Maven Central). The app only implements its
// listener interface; its card stack view is the app's own ui.CardStack.
package com.wenchao.cardstack;

public class CardStack {
    private CardStack() {
    }

    public interface CardEventListener {
        boolean swipeEnd(int section, float distance);

        boolean swipeStart(int section, float distance);

        boolean swipeContinue(int section, float distanceX, float distanceY);

        void discarded(int index, int direction);

        void topCardTapped();
    }
}
