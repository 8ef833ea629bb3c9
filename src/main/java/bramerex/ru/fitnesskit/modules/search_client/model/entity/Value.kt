package bramerex.ru.fitnesskit.modules.search_client.model.entity

/**
 * The search text, sent as the JSON body {"value": ...}.
 */
class Value(val value: String)
