package bramerex.ru.fitnesskit.ui.components.items

/**
 * Divider row across the full list width; carries no data.
 */
class FullDividerItem
