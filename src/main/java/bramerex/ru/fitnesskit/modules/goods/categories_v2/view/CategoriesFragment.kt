/*
 * Shows one level of a category tree as category and product rows, with a divider after each.
 * Arguments carry the seller id and optionally a category. requestData chooses between the
 * presenter's load path and its category path based on the category that initViewsKotlin reads
 * from those arguments, so that read must come first. The presenter's mapped rows reach showData,
 * which refills the list shared with the adapter. Row clicks go back to the presenter, looked up
 * by adapter position.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.view

import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.goods.categories_v2.CategoriesAssembler
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoriesPresenter
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoryItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.ProductItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

open class CategoriesFragment : BaseFragment<CategoriesPresenter>(), CategoriesView {

    companion object {
        const val SELLER_ID_ARGUMENT = "SELLER_ID_ARGUMENT"
        private const val CATEGORY_ARGUMENT = "CATEGORY_ARGUMENT"

        /**
         * Builds a nested level. The category is stored as a Parcelable and restored in
         * initViewsKotlin.
         */
        fun newInstance(category: CategoryData, sellerId: String): CategoriesFragment {
            val fragment = CategoriesFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(CATEGORY_ARGUMENT, category)
                putString(SELLER_ID_ARGUMENT, sellerId)
            }
            return fragment
        }

        /**
         * Builds the root level. Without a category argument, requestData asks the presenter to
         * load data.
         */
        fun newInstance(sellerId: String): CategoriesFragment {
            val fragment = CategoriesFragment()
            fragment.arguments = Bundle().apply {
                putString(SELLER_ID_ARGUMENT, sellerId)
            }
            return fragment
        }
    }

    override fun getLayoutResource(): Int =
        R.layout.categories_fragment

    /**
     * Null at the root level. It is set from arguments or through setCategory.
     */
    var categoryData: CategoryData? = null

    /**
     * The adapter wraps this same list object, so showData must change it in place, not replace
     * it.
     */
    private var list = mutableListOf<Any>()
    /**
     * Both row classes share one layout, and the mapped class picks the click handler. The cast in
     * each handler matches the class mapped there, and the row is read from list by adapter
     * position.
     */
    private var adapter = LastAdapter(list, BR.item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<CategoryItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
            onClick {
                presenter.categoryClicked(list[it.adapterPosition] as CategoryItem)
            }
        }
        .map<ProductItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
            onClick {
                presenter.productClicked(list[it.adapterPosition] as ProductItem)
            }
        }

    /**
     * An empty result shows the no-goods label in place of rows, and a non-empty one removes it.
     */
    override fun showData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            addErrorLabel("Нет доступных товаров и услуг")
        } else {
            removeErrorLabel()
        }
    }

    override fun initPresenter() {
        CategoriesAssembler().assemble(this)
    }

    override fun requestData() {
        if (getCategory() == null) {
            presenter.requestData()
        } else {
            presenter.initFromCategory()
        }
    }

    /**
     * Falls back to an empty string when no seller argument was given.
     */
    override fun getSellerId(): String =
        arguments?.getString(SELLER_ID_ARGUMENT) ?:""

    override fun getCategory(): CategoryData? =
        categoryData

    /**
     * Refreshes the toolbar right away, so the title matches the new category.
     */
    override fun setCategory(categoryData: CategoryData) {
        this.categoryData = categoryData
        setToolbar()
    }

    /**
     * A missing, empty or literal "Категории" category gives the plain name. Otherwise the name is
     * appended, so a category "Shoes" yields "Категории товаров Shoes".
     */
    override fun getScreenName(): String =
        if (getCategory()?.category.isNullOrEmpty() || getCategory()?.category ?: "" == "Категории") {
            "Категории товаров"
        } else {
            "Категории товаров ${getCategory()?.category ?: ""}"
        }

    private fun setToolbar() {
        // A null category shows "Категории" as the title.
        setToolbarTitle(getCategory()?.category ?: "Категории")
    }

    override fun initViewsKotlin(view: View?) {
        super.initViewsKotlin(view)

        // The safe cast leaves categoryData null when the argument is absent, which marks the root
        // level.
        categoryData = arguments?.getParcelable(CATEGORY_ARGUMENT) as? CategoryData

        setToolbar()

        // requireView throws if called before the fragment's view exists.
        adapter.into(requireView().findViewById(R.id.coachRecyclerView))
    }
}
