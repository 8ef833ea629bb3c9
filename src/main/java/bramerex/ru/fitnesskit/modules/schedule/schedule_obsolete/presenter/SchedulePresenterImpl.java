/*
 * Holds the week's lessons as one list per weekday and relays between the interactor and the
 * schedule view. A category request swaps in that category's interactor and asks it for lessons.
 * The interactor answers through receivedLessonsData, which replaces the whole structure and asks
 * the view to redraw. Adapters then read back by (day, lesson) index, so indices are valid only
 * within the lists last received.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractorOutput;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.router.ScheduleRouterImpl;

public class SchedulePresenterImpl extends SchedulePresenter implements ScheduleInteractorOutput {

    /**
     * The outer index is the weekday position in ScheduleSettings.WEEK_DAYS. The inner list holds
     * that day's lessons in the order the adapter shows them.
     */
    private List<List<LessonData>> lessons;

    public SchedulePresenterImpl(ScheduleInteractor interactor) {
        super(interactor);
        this.lessons = new ArrayList<>();
        initLessons();
    }

    /**
     * Seeds one empty list per weekday, so getLessonsCount returns 0 for every day before data
     * arrives rather than failing on the day index. For example, with 7 entries in WEEK_DAYS this
     * gives 7 empty lists.
     */
    private void initLessons() {
        lessons = new ArrayList<>();
        for (int i = 0; i < ScheduleSettings.WEEK_DAYS.size(); i++) {
            lessons.add(new ArrayList<>());
        }
    }

    @Override
    public void requestLessons() {
        interactor.requestLessons();
    }


    @Override
    public void cancelNotification(int day, int lesson) {
        // The presenter's copy is updated after the interactor call, so the redraw shows the
        // lesson as no longer reminded without a reload.
        LessonData lessonData = lessons.get(day).get(lesson);
        //Request data
        interactor.cancelNotification(lessonData);
        //Update info in presenter
        lessonData.setNotificationScheduled(false);
        //Update view data
        view.updateView();
    }


    @Override
    public void requestGroupLessons(ScheduleComponents scheduleComponents) {
        // The interactor is replaced before requestLessons, so the request goes to the
        // group-lessons source; its reply comes back through receivedLessonsData.
        setInteractor(scheduleComponents.interactor().groupLessonsInteractor());
        requestLessons();
    }

    @Override
    public void requestMartialArts(ScheduleComponents scheduleComponents) {
        setInteractor(scheduleComponents.interactor().martialArtsInteractor());
        requestLessons();
    }

    @Override
    public void requestSections(ScheduleComponents scheduleComponents) {
        setInteractor(scheduleComponents.interactor().sectionsInteractor());
        requestLessons();
    }

    @Override
    public void lessonItemSelected(int day, int lesson) {
        Log.d("lessons", "router call (change fragment)");
        new ScheduleRouterImpl(view);
    }

    @Override
    public int getLessonsCount(int day) {
        return lessons.get(day).size();
    }

    @Override
    public LessonData getLessonData(int day, int lesson) {
        Log.d("lessons", "day = " + day + " lesson = " + lesson);
        return lessons.get(day).get(lesson);
    }



    /**
     * The old lists are replaced, not merged, so the received outer size now decides which day
     * indices are valid. The null check lets data arrive before a view is attached.
     */
    @Override
    public void receivedLessonsData(List<List<LessonData>> lessons) {
        this.lessons = lessons;
        if (view != null) {
            view.updateView();
        }
    }

}
