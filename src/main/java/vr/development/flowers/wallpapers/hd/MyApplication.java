/*
 * Prepares process-wide libraries when the application starts. attachBaseContext installs MultiDex
 * support before anything else runs, unless the VM already supports it. onCreate then sets up the
 * Fresco pieces in order: the initialized flag, the native code loader, the pipeline configuration
 * and the controller builder supplier. Last, it hands a test device list to AdsManager and calls
 * MobileAds.a.
 */
package vr.development.flowers.wallpapers.hd;

import common.InitErrorHandler;

import builders.AppConfig;

import pipeline.ConfigManager;
import pipeline.ConfigWrapper;

import app.search.grid.AdRequestListener;

import requests.TestDeviceConfig;

import ads.AdsManager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;
import com.google.android.gms.ads.MobileAds;

import logging.LogConfig;
import logging.Logger;

import multidex.MultiDexHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import fresco.FrescoContext;
import fresco.FrescoState;

import tracing.DebugTrace;

import nativeloader.InitGuard;

public class MyApplication extends Application {
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet installed = MultiDexHelper.installedApks;
        Log.i("MultiDex", "Installing application");
        // On a VM with built-in multidex support, nothing is installed.
        if (MultiDexHelper.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // If getApplicationInfo throws, this is treated as a test context: the error is
                // logged, the value is set to null, and the early return below skips the install.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Installs from the APK path and the app data directory.
                MultiDexHelper.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any install failure stops startup with a RuntimeException that carries the
                // cause's message.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        DebugTrace.isTracing();
        // A second initialization only logs a warning, when WARN is loggable, and the rest of
        // the setup still runs.
        boolean alreadyInitialized = FrescoState.initialized;
        // Used as a flag: stays 1 unless InitGuard has no delegate yet.
        int loaderInitialized = 1;
        if (alreadyInitialized) {
            if (LogConfig.delegate.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, FrescoState.class.getSimpleName(),
                        "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
            }
        } else {
            FrescoState.initialized = true;
        }
        // Read under the class lock; when a delegate is already set, the native loader is left as
        // it is.
        synchronized (InitGuard.class) {
            if (InitGuard.delegate == null) {
                loaderInitialized = 0;
            }
        }
        if (loaderInitialized == 0) {
            DebugTrace.isTracing();
            // falls back to the default loader when the native code initializer can't be called
            try {
                Class[] parameterTypes = {Context.class};
                // Calls the static init(Context) by reflection; if the method is missing,
                // inaccessible or throws, InitGuard gets an InitErrorHandler instead.
                NativeCodeInitializer.class.getMethod("init", parameterTypes).invoke(null, this);
            } catch (IllegalAccessException e) {
                InitGuard.init(new InitErrorHandler(15));
            } catch (InvocationTargetException e) {
                InitGuard.init(new InitErrorHandler(15));
            } catch (NoSuchMethodException e) {
                InitGuard.init(new InitErrorHandler(15));
            } finally {
                DebugTrace.isTracing();
            }
        }
        Context applicationContext = getApplicationContext();
        // The configuration is built and installed while holding the ConfigManager class lock.
        synchronized (ConfigManager.class) {
            DebugTrace.isTracing();
            AppConfig appConfig = new AppConfig(applicationContext, 1);
            ConfigManager.initialize(new ConfigWrapper(appConfig));
            DebugTrace.isTracing();
        }
        DebugTrace.isTracing();
        // The same FrescoContext is stored both in FrescoState and in SimpleDraweeView.y.
        SimpleDraweeView.y = FrescoState.controllerBuilderSupplier = new FrescoContext(applicationContext);
        DebugTrace.isTracing();
        DebugTrace.isTracing();
        List<String> TEST_DEVICES =
                
                Collections.singletonList("YOUR_TEST_DEVICE_ID");

        // The single entry is copied into a fresh ArrayList, which TestDeviceConfig receives.
        ArrayList<String> TEST_DEVICE_CONFIGS = new ArrayList<>();
        TEST_DEVICE_CONFIGS.clear();
        if (TEST_DEVICES != null) {
            TEST_DEVICE_CONFIGS.addAll(TEST_DEVICES);
        }
        TestDeviceConfig testDeviceConfig = new TestDeviceConfig(TEST_DEVICE_CONFIGS);


        AdsManager adsManager = AdsManager.getInstance();
        Object lock = adsManager.lock;
        // Assigned under the manager's own lock object.
        synchronized (lock) {
            adsManager.testDeviceConfig = testDeviceConfig;
        }

        // Runs last, after the test device configuration is in place.
        MobileAds.a(this, new AdRequestListener());
    }
}
