/*
 * Holds the Russian title and empty-list message for analyses.
 */
package bramerex.ru.fitnesskit.modules.analysis;

public class AnalysisSettings {
    public static String TITLE = "Анализы";
    public static String EMPTY_TEXT = "Пока анализов нет";
}
