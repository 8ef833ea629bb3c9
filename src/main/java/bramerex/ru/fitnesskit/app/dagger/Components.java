/*
 * Declares one accessor per dependency holder: the application-wide AppComponent plus one for each
 * feature area, such as contacts, forms, freezes, messages, news, promotions, schedule, side menu
 * and team, so a single object gives access to all of them.
 */
package bramerex.ru.fitnesskit.app.dagger;

import bramerex.ru.fitnesskit.app.menu.assembler.SideMenuComponents;
import bramerex.ru.fitnesskit.modules.contacts.assembler.ContactsComponents;
import bramerex.ru.fitnesskit.modules.form.assembler.FormComponents;
import bramerex.ru.fitnesskit.modules.freeze.assembler.FreezeComponents;
import bramerex.ru.fitnesskit.modules.messages.assembler.MessagesComponents;
import bramerex.ru.fitnesskit.modules.news.assembler.VKComponents;
import bramerex.ru.fitnesskit.modules.promotions.assembler.PromotionsComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;
import bramerex.ru.fitnesskit.modules.team.team.assembler.TeamComponents;

public interface Components {

    AppComponent appComponent();

    ContactsComponents contactsComponents();

    FormComponents formComponents();

    FreezeComponents freezeComponents();

    MessagesComponents messagesComponents();

    PromotionsComponents promotionsComponents();

    ScheduleComponents scheduleComponents();

    SideMenuComponents sideMenuComponents();

    TeamComponents teamComponents();

    VKComponents vkComponents();

    /**
     * Declared without a return value; which holders it resets is left to the implementing class.
     */
    void clearComponents();
}
