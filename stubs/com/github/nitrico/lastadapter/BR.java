// Stand-in for LastAdapter's data-binding ids (com.github.nitrico.lastadapter.BR): data binding gives
// a library's BR the app's ids, so item is the app's BR.item.
package com.github.nitrico.lastadapter;

public class BR {
    public static final int item = bramerex.ru.fitnesskit.BR.item;
}
