package bramerex.ru.fitnesskit.modules.team.departments.presenter

/**
 * Turns department names into list items.
 */
interface DepartmentsMapper {
    /**
     * Takes a Set, so each department name arrives only once.
     */
    fun map(from: Set<String>): List<Any>
}
