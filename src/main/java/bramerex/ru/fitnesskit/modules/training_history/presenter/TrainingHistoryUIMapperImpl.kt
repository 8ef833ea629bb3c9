/*
 * Flattens training records into display rows, adding a date header and a divider whenever a
 * record's date differs from the one before it, and a divider after every training row.
 */
package bramerex.ru.fitnesskit.modules.training_history.presenter

import java.util.Date

import bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.util.DateFormatter

class TrainingHistoryUIMapperImpl : TrainingHistoryUIMapper {
    override fun map(from: List<TrainingData>): List<Any> {
        val list = mutableListOf<Any>()
        // Starts at the current instant, so the first record gets a header unless its date is that
        // exact moment.
        var previousDate = Date()
        
        from.forEach {
            // Date equality is exact to the millisecond, so only consecutive records with
            // identical timestamps share a header; dates A, A, B give header, divider, row,
            // divider, row, divider, header, divider, row, divider.
            if (previousDate != it.date) {
                list.add(HeaderItem(DateFormatter.format(it.date)))
                list.add(FullDividerItem())
            }
            previousDate = it.date
            // isPersonal is true only when type is exactly "Personal".
            list.add(TrainingItem(it.name, it.trainer, it.type == "Personal"))
            // Добавляем разделитель
            list.add(FullDividerItem())
        }
        
        return list
    }
}
