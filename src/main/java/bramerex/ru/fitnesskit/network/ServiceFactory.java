/*
 * Hands out Retrofit service proxies for the backend at Settings.BACKEND_URL and for the VK and
 * Facebook APIs. The backend services all share one lazily built Retrofit. Its Gson parses Date
 * and RealmList<RealmString> fields with custom adapters, and its OkHttp client runs the cookie
 * interceptors. The VK and Facebook services get a fresh Retrofit on each call, with no cookie
 * interceptors, one using a custom JSON converter and the other plain Gson. Every Retrofit built
 * here accepts RxJava 2 return types as well as plain Call, which Retrofit supports by default.
 */
package bramerex.ru.fitnesskit.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.analytics.model.backend.AnalyticsApiService;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.fcm.FcmWebDataStore;
import bramerex.ru.fitnesskit.modules.analysis.model.backend.AnalysisWebDataStore;
import bramerex.ru.fitnesskit.modules.chat.chat.model.backend.ChatApiService;
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.backend.ChatRoomApiService;
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.backend.ChatRoomIdApiService;
import bramerex.ru.fitnesskit.modules.contacts.model.backend.ContactsApiService;
import bramerex.ru.fitnesskit.modules.form.model.backend.AdminEmailsWebDataStore;
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.backend.GoodsApiService2;
import bramerex.ru.fitnesskit.modules.goods.goods.model.backend.GoodsApiService;
import bramerex.ru.fitnesskit.modules.messages.model.backend.MessagesWebDataStore;
import bramerex.ru.fitnesskit.modules.news.model.backend.FBService;
import bramerex.ru.fitnesskit.modules.news.model.backend.VKService;
import bramerex.ru.fitnesskit.modules.payment.payment.model.backend.PaymentApiService;
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.backend.PaymentAvailableService;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.backend.PrePaymentApiService;
import bramerex.ru.fitnesskit.modules.personal_training.model.backend.PersonalTrainingApiService;
import bramerex.ru.fitnesskit.modules.profile.account.model.backend.AccountApiService;
import bramerex.ru.fitnesskit.modules.profile.debts.model.backend.DebtsApiService;
import bramerex.ru.fitnesskit.modules.profile.deposit.model.backend.DepositApiService;
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.backend.FreezeApiService;
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.backend.UserDataApiService;
import bramerex.ru.fitnesskit.modules.profile.login.model.backend.SmsLoginApiService;
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.backend.MembershipDetailApiService;
import bramerex.ru.fitnesskit.modules.promotions.model.backend.PromotionsWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.backend.LessonDescriptionApiService;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend.ScheduleWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.backend.TimeTableApiService;
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.backend.ScheduledLessonsApiService;
import bramerex.ru.fitnesskit.modules.search_client.model.backend.SearchClientApiService;
import bramerex.ru.fitnesskit.modules.team.coach_services.backend.CoachServicesApiService;
import bramerex.ru.fitnesskit.modules.team.team.model.backend.TeamWebDataStore;
import bramerex.ru.fitnesskit.modules.training_history.model.backend.TrainingHistoryApiService;
import bramerex.ru.fitnesskit.network.interceptors.AddCookiesInterceptor;
import bramerex.ru.fitnesskit.network.interceptors.SaveCookieInterceptor;
import bramerex.ru.fitnesskit.network.jsonconverter.JsonConverterFactory;
import bramerex.ru.fitnesskit.network.typeadapters.DateJsonDeserializer;
import bramerex.ru.fitnesskit.util.db.RealmString;
import bramerex.ru.fitnesskit.util.db.StringRealmListConverter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Cached backend Retrofit used by buildRetrofit; it is null until first use and is replaced
     * whenever buildNewRetrofit runs.
     */
    static Retrofit retrofit;

    /**
     * Base URLs of the VK API and the Facebook Graph API; the system properties vk.url and
     * fb.url point them elsewhere.
     */
    public static String VK_BASE_URL = System.getProperty("vk.url", "https://api.vk.com/");
    public static String FB_BASE_URL = System.getProperty("fb.url", "https://graph.facebook.com/");

    /**
     * Builds a new Retrofit and OkHttp client on every call, so each VK service has its own
     * connection pool and reads VK_BASE_URL as it stands at that moment.
     */
    public static VKService getVKService() {
        final Retrofit retrofit = buildVKRetrofit();
        return retrofit.create(VKService.class);
    }
    /**
     * Same per-call build as the VK getter but against FB_BASE_URL; neither social client goes
     * through the backend cookie interceptors.
     */
    public static FBService getFBService(){
        final Retrofit retrofit = buildFBRetrofit();
        return retrofit.create(FBService.class);
    }
    /**
     * Each backend getter goes through buildRetrofit, so they share one client, cookie handling
     * and Gson setup; create returns a new proxy on each call, bound to that shared instance.
     */
    public static ScheduleWebDataStore getScheduleWebDataStore() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(ScheduleWebDataStore.class);
    }
    public static AdminEmailsWebDataStore getAdminEmailsWebDataStore() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(AdminEmailsWebDataStore.class);
    }
    /**
     * Used by TeamInteractorImpl for every team request; because the team path starts with a
     * slash, it resolves from the root of the BACKEND_URL host.
     */
    public static TeamWebDataStore getTeamWebDataStore() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(TeamWebDataStore.class);
    }
    public static MessagesWebDataStore getMessagesWebDataStore() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(MessagesWebDataStore.class);
    }
    public static FcmWebDataStore getFcmWebDataStore() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(FcmWebDataStore.class);
    }
    public static PromotionsWebDataStore getPromotionsWebDataStore() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(PromotionsWebDataStore.class);
    }

    public static AnalysisWebDataStore getAnalysisWebDataStore() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(AnalysisWebDataStore.class);
    }
    /**
     * Login calls run through the same client as the other backend services, so both cookie
     * interceptors handle their requests and responses.
     */
    public static SmsLoginApiService getSmsLoginApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(SmsLoginApiService.class);
    }
    public static UserDataApiService getUserDataApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(UserDataApiService.class);
    }
    public static ChatApiService getChatApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(ChatApiService.class);
    }
    public static GoodsApiService getGoodsApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(GoodsApiService.class);
    }

    /**
     * A separate interface from GoodsApiService, but both are bound to the same cached Retrofit
     * and client.
     */
    public static GoodsApiService2 getGoodsApiService2() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(GoodsApiService2.class);
    }
    public static ChatRoomApiService getChatRoomApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(ChatRoomApiService.class);
    }
    public static AccountApiService getAccountApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(AccountApiService.class);
    }
    public static MembershipDetailApiService getMembershipDetailApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(MembershipDetailApiService.class);
    }
    public static FreezeApiService getFreezeApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(FreezeApiService.class);
    }
    public static DepositApiService getDepositApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(DepositApiService.class);
    }
    /**
     * Payment requests share the backend client, so they go through the same interceptors and Gson
     * converter as the rest.
     */
    public static PaymentApiService getPaymentApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(PaymentApiService.class);
    }
    public static PaymentAvailableService getPaymentAvailableService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(PaymentAvailableService.class);
    }
    public static LessonDescriptionApiService getLessonDescriptionApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(LessonDescriptionApiService.class);
    }
    public static PrePaymentApiService getPrePaymentApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(PrePaymentApiService.class);
    }
    public static PersonalTrainingApiService getPersonalTrainingApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(PersonalTrainingApiService.class);
    }
    public static ChatRoomIdApiService getChatRoomIdApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(ChatRoomIdApiService.class);
    }
    public static CoachServicesApiService getCoachServicesApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(CoachServicesApiService.class);
    }
    public static ScheduledLessonsApiService getScheduledLessonsApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(ScheduledLessonsApiService.class);
    }
    public static ContactsApiService getContactsApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(ContactsApiService.class);
    }
    public static TrainingHistoryApiService getTrainingHistoryApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(TrainingHistoryApiService.class);
    }
    public static AnalyticsApiService getAnalyticsApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(AnalyticsApiService.class);
    }
    /**
     * Returns SearchClientApiService under a shorter getter name and binds it to the shared
     * backend Retrofit like the others.
     */
    public static SearchClientApiService getClientsApi() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(SearchClientApiService.class);
    }
    public static TimeTableApiService getTimeTableApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(TimeTableApiService.class);
    }
    /**
     * Like every backend getter, this one triggers buildNewRetrofit only if no shared instance
     * exists yet.
     */
    public static DebtsApiService getDebtsApiService() {
        final Retrofit retrofit = buildRetrofit();
        return retrofit.create(DebtsApiService.class);
    }

    /**
     * Always builds a fresh Retrofit and overwrites the cached one, so later getters use the new
     * instance while proxies created earlier keep the old client.
     */
    public static Retrofit buildNewRetrofit(){
        // A TypeToken is needed for RealmList<RealmString> because a plain Class cannot name a
        // generic type; Date fields go through DateJsonDeserializer.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateJsonDeserializer())
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {}.getType(),
                        new StringRealmListConverter())
                .create();

        // The cookie interceptors receive the application context, which must already be set when
        // the first backend service is requested.
        Context context = FitnessKitApp.getAppContext();

        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Nothing is logged: requests and answers carry session cookies and login data.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // AddCookiesInterceptor is an application interceptor and runs once per call, while
        // SaveCookieInterceptor is a network interceptor and runs for each network exchange,
        // including redirects.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new AddCookiesInterceptor(context))
                .addNetworkInterceptor(new SaveCookieInterceptor(context))
                .build();

        // Retrofit rejects a base URL whose path does not end with a slash, so
        // Settings.BACKEND_URL must end with one.
        retrofit = new Retrofit.Builder()
                .baseUrl(Settings.BACKEND_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }
    /**
     * Returns the cached Retrofit and builds it only on the first request, so later changes to
     * BACKEND_URL have no effect until buildNewRetrofit runs.
     */
    public static Retrofit buildRetrofit(){
        if (retrofit == null){
            retrofit = buildNewRetrofit();
        }
        return retrofit;
    }

    /**
     * No cookie interceptors are added, and JsonConverterFactory replaces Gson, so VK responses
     * are parsed by that converter.
     */
    private static Retrofit buildVKRetrofit() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Logging is switched off for the VK client as well.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(VK_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
    /**
     * GsonConverterFactory.create() uses default Gson, so the backend's Date and RealmList
     * adapters do not apply to Facebook responses.
     */
    private static Retrofit buildFBRetrofit() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Logging is switched off for the Facebook client as well.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(FB_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
