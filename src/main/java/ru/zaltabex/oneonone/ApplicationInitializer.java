/*
 * Configures the app at startup. It subscribes to a messaging topic and writes app text, colour
 * and feature flags into static settings fields. It then appends the side-menu entries and hands a
 * one-club list to initKitFramework. The settings and menu are filled before the framework call.
 */
package ru.zaltabex.oneonone;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.analytics.AnalyticsSettings;
import bramerex.ru.fitnesskit.app.club.Club;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings;
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem;
import bramerex.ru.fitnesskit.modules.analysis.AnalysisSettings;
import bramerex.ru.fitnesskit.modules.form.FormSettings;
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings;
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings;
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginSetings;
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings;

public class ApplicationInitializer {

    public static void init(FitnessKitApp fitnessKitApp) {
        // Subscribes this device to the Firebase Cloud Messaging topic "oneonone".
        FirebaseMessaging.getInstance().subscribeToTopic("oneonone");

        // Must come before initKitFramework, so that every static setting and menu item is already
        // assigned when the framework is handed the clubs.
        initSettings();
        fitnessKitApp.initKitFramework(initClubs());
    }

    private static void initSettings() {
        AnalyticsSettings.API_KEY = "YOUR_ANALYTICS_API_KEY";
        // The system property backend.url points the app at another server.
        Settings.BACKEND_URL = System.getProperty("backend.url", "https://backend.example/");

        FormSettings.TITLE = "Запись";

        PromotionsSettings.SHARE_TEXT = "Посмотри интересное предложение от школы Пример";
        PromotionsSettings.TITLE = "Спецпредложения";

        // These colour fields hold resource identifiers from this app's generated R class, not
        // colour values.
        Settings.NAVIGATION_BAR_COLOR = R.color.grey_navigation_bar;
        Settings.NAVIGATION_BAR_TEXT_COLOR = R.color.black;

        ScheduleSettings.SHARE_MESSAGE_CLUB = "Пример";
        ScheduleSettings.SHARE_LINK = "https://share.example/club";

        Settings.STATUS_BAR_COLOR = R.color.black;

        // The VK news post icon is given as 100 wide by 46 high.
        VKNewsSettings.DISABLE_POST_AVATAR = false;
        VKNewsSettings.POST_ICON_HEIGHT = 46;
        VKNewsSettings.POST_ICON_WIDTH = 100;
        VKNewsSettings.SHARE_TEXT = "Посмотри, что нового в школе единоборств Пример";

        // Card payment and goods payment are both switched off here.
        PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE = false;
        PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE = false;

        // Buying services from the team module and enrolling with a coach are both switched off
        // for clients.
        TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE = false;
        TeamSettings.CLIENT_CAN_ENROLL_TO_COACH = false;

        Settings.TAB_BAR_ITEMS_COUNT = 4;

        SmsLoginSetings.DESCRIPTION = "Для доступа к личному кабинету, чату, записи на персональные и групповые тренировки, полезным материалам и in-app покупкам необходимо авторизоваться. Укажите номер телефона для получения SMS с кодом подтверждения.";

        AnalysisSettings.TITLE = "Полезные материалы";
        AnalysisSettings.EMPTY_TEXT = "Доступных материалов нет";
        // Runs last in the settings step, so the menu is filled after every static field above is
        // set.
        initMenuItems();
    }

    /**
     * Each call appends to the shared SideMenuSettings.items list, so the items are added in the
     * order shown. A second call would add all nine items again.
     */
    private static void initMenuItems() {
        // Each MenuItem pairs a display title with a drawable resource and the ModuleTypes value
        // it opens.
        SideMenuSettings.items.add(new MenuItem("Новости", R.drawable.news, ModuleTypes.VK_NEWS));
        SideMenuSettings.items.add(new MenuItem("Расписание", R.drawable.schedule, ModuleTypes.SCHEDULE));
        SideMenuSettings.items.add(new MenuItem("Акции", R.drawable.promotions, ModuleTypes.PROMOTIONS));
        SideMenuSettings.items.add(new MenuItem("Чат", R.drawable.chat, ModuleTypes.CHAT));
        SideMenuSettings.items.add(new MenuItem("Наша команда", R.drawable.team, ModuleTypes.TEAM));
        SideMenuSettings.items.add(new MenuItem("Услуги и товары", R.drawable.goods, ModuleTypes.GOODS_CATEGORIES));
        SideMenuSettings.items.add(new MenuItem("Контакты школы", R.drawable.contacts, ModuleTypes.CONTACTS));
        SideMenuSettings.items.add(new MenuItem("Уведомления", R.drawable.notifications, ModuleTypes.MESSAGES));
        SideMenuSettings.items.add(new MenuItem("Полезные материалы", R.drawable.analysis, ModuleTypes.SHARED_ANALYSIS));
    }

    private static List<Club> initClubs() {
        List<Club> clubs = new ArrayList<>();
        // Builds club id 1 with its names, social and site links, address, phone and opening
        // hours. It also passes two coordinate numbers, a drawable resource and a second site
        // link.
        clubs.add(new Club(1, "Школа Пример", "Город, ул. Примерная 1, ТЦ«Образец», 1 эт.",
                "Школа Пример", "sample_club", "https://www.instagram.com/sample_club/",
                "http://club-site.example", "ул. Примерная, 1, ТЦ «Образец», 1 этаж",
                "+7(000)00-00-00", "ПН-СБ 9:00 - 20:30\nВС 12:00 - 14:00", 64.544812, 40.516547,
                R.drawable.line, "http://club-site.example"));
        return clubs;
    }
}
