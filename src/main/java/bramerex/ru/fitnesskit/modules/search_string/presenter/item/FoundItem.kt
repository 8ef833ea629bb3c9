package bramerex.ru.fitnesskit.modules.search_string.presenter.item

/**
 * One found name, bound in component_found_item.
 */
class FoundItem(val value: String)
