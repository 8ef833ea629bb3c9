/*
 * Turns department names into list rows: a title item with an empty value followed by a full-width
 * divider, in the set's iteration order; an empty set gives an empty list.
 */
package bramerex.ru.fitnesskit.modules.team.departments.presenter

import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

internal class DepartmentsMapperImpl : DepartmentsMapper {

    override fun map(from: Set<String>): List<Any> {
        val departments = mutableListOf<Any>()

        from.forEach {
            departments.add(TitleValueItem(it, "", true))
            departments.add(FullDividerItem())
        }

        return departments
    }

}
