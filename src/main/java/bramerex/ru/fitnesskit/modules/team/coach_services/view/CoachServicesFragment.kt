/*
 * A categories screen for a coach's services. It swaps in the coach services assembler for
 * presenter setup, and its factory stores the seller id in the fragment's arguments.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services.view

import android.os.Bundle
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment
import bramerex.ru.fitnesskit.modules.team.coach_services.CoachServicesAssembler

class CoachServicesFragment : CategoriesFragment() {

    override fun initPresenter() {
        CoachServicesAssembler().assemble(this)
    }

    companion object {

        fun newInstance(sellerId: String): CategoriesFragment {
            val fragment = CoachServicesFragment()
            val args = Bundle()
            args.putString("SELLER_ID_ARGUMENT", sellerId)
            fragment.arguments = args
            return fragment
        }
    }
}
