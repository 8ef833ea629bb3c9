package bramerex.ru.fitnesskit.ui.components.items

/**
 * Divider row indented from the start edge; carries no data.
 */
class StartMarginDividerItem
