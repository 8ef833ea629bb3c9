package bramerex.ru.fitnesskit.modules.goods.categories_v2.view;

import java.util.List;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData;

/**
 * Declared in Java so the presenter can read sellerId and read and write category as properties.
 */
public interface CategoriesView extends BaseView {

    String getSellerId();

    /**
     * This state is what initFromCategory shows without a request.
     */
    CategoryData getCategory();

    void setCategory(CategoryData categoryData);

    /**
     * Untyped rows, so CategoryItem and ProductItem can mix.
     */
    void showData(List<Object> data);
}
