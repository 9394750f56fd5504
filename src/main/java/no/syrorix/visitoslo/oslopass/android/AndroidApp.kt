/*
 * Sets up process-wide services in onCreate, in a fixed order: Firebase with Firestore offline
 * persistence, the app initializer, a Realm default configuration, Koin dependency injection, a
 * notification channel and the Maps SDK renderer. The Koin core module receives a device id built
 * from hardware-property lengths and the device serial. The network module receives a base URL
 * taken from a system property or a string resource. The class also serves as the Maps SDK's
 * initialization callback.
 */
package no.syrorix.visitoslo.oslopass.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.provider.Settings
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import app.di2.coreModule
import app.di2.featureModule
import app.di2.networkModule
import initializer.AppInitializer
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.UUID
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

open class AndroidApp : Application(), OnMapsSdkInitializedCallback {

    override fun onCreate() {
        super.onCreate()

        // Firebase is initialized before FirebaseFirestore.getInstance() is used below.
        FirebaseApp.initializeApp(this)

        FirebaseFirestore.setLoggingEnabled(false)

        // The builder starts from the instance's current settings, so only persistence is changed;
        // Firestore settings have to be applied before the instance is otherwise used.
        val firestoreSettings = FirebaseFirestoreSettings.Builder(FirebaseFirestore.getInstance().firestoreSettings)
                .setPersistenceEnabled(true)
                .build()

        FirebaseFirestore.getInstance().setFirestoreSettings(firestoreSettings)

        AppInitializer.initialize(this)

        Realm.init(this)
        // deleteRealmIfMigrationNeeded makes a schema change wipe the local oslo.realm file
        // instead of migrating it, so data stored there is lost on such an update.
        Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                        .name("oslo.realm")
                        .deleteRealmIfMigrationNeeded()
                        .build())

        startKoin {
            // Inside the lambda this is the KoinApplication, so it is passed on together with the
            // app.
            configureKoin(this@AndroidApp, this)
        }

        createCardsChannel()
        // Passing this registers onMapsSdkInitialized as the callback for the renderer that is
        // chosen.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

    private fun configureKoin(app: AndroidApp, koinApplication: KoinApplication) {
        koinApplication.androidLogger(Level.NONE)
        koinApplication.androidContext(app)

        val coreModule = coreModule(app.createDeviceId())
        // A JVM system property named api_base_url, when set, takes precedence over the bundled
        // string resource.
        val networkModule = networkModule(System.getProperty("api_base_url") ?: getString(R.string.api_base_url), false)
        val domainModule = featureModule()

        koinApplication.modules(
                listOf(
                        coreModule,
                        networkModule,
                        domainModule
                )
        )
    }

    private fun createCardsChannel() {
        // Notification channels exist only from Android O (API 26) on; on older versions no
        // channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("no.syrorix.visitoslo.oslopass.android.cards", getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    // Derives a stable id from hardware properties combined with the device serial
    private fun createDeviceId(): String {
        // Each term is a length mod 10, so it adds one digit. For example, a BOARD of length 12
        // adds "2", so pseudoId is "35" plus seven digits.
        val pseudoId = "35" +
                Build.BOARD.length % 10 +
                Build.BRAND.length % 10 +
                Build.SUPPORTED_ABIS[0].length % 10 +
                Build.DEVICE.length % 10 +
                Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10

        // The same hardware digits and the same serial always give the same UUID; each half is a
        // 32-bit hashCode widened to Long, so its upper bits follow the sign.
        return UUID(pseudoId.hashCode().toLong(), this.getDeviceSerial().hashCode().toLong()).toString()
    }

    /**
     * Left empty, so the renderer that is reported is not used.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {

    }

    fun getDeviceSerial(): String {
        // Reads the Build.SERIAL field reflectively at run time.
        var serial: String = Build::class.java.getField("SERIAL").get(null).toString()
        // Falls back to ANDROID_ID when no serial is available
        if (serial.isEmpty() || "unknown" == serial) {
            serial = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }

        return serial
    }
}
