/*
 * Process-wide singleton that loads the native library once and hands out one shared TokenComm.
 * getInstance stores the given context on every call; on the first call it also builds the bridge
 * and runs AKeyInitializer.init. In debug builds the constructor first tries System.loadLibrary
 * and returns if that links. Otherwise loadNativeLibrary copies a bundled class-path resource into
 * the app's files directory and loads it by absolute path.
 */
package brivono.provider.akey;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import brivono.provider.init.AKeyInitializer;
import brivono.provider.token.TokenComm;
import brivono.provider.config.ProviderConfig;
import brivono.provider.sdk.io.SecureApi;

class NativeBridge {
    /**
     * Overwritten by every getInstance call, so TokenComm is built with the context passed most
     * recently before the first getDelegate call.
     */
    private static Context appContext = null;
    private static NativeBridge instance = null;
    private static TokenComm cachedImpl = null;

    private NativeBridge(Context context) {
        appContext = context;
        if(ProviderConfig.debugEnabled) {
            // A link failure is ignored so that the bundled copy below is loaded instead; success
            // returns early and skips the copy.
            try {
                String path = new String(new byte[] {});
                System.loadLibrary(path);
                return;
            } catch(UnsatisfiedLinkError e) { }
        }
        loadNativeLibrary();
    }

    public static NativeBridge getInstance(Context context) {
        appContext = context;
        if(instance == null) {
            instance = new NativeBridge(context);
            // Runs only on the first call, after the constructor has loaded the library.
            AKeyInitializer initializer = AKeyInitializer.getInstance(appContext);
            initializer.init();
        }
        return instance;
    }

    // copies the bundled native library into the files directory and loads it from there
    private void loadNativeLibrary() {
        String libPrefix = new String(new byte[] {});
        String libSuffix = new String(new byte[] {});
        String libName = new String(new byte[] {});
        File libFile = new File(appContext.getFilesDir() + File.separator + libName);

        // The resource path and the target file name are built separately, so the copy may be
        // stored under a different name from the one it is read by.
        InputStream in = getClass().getResourceAsStream(libPrefix + libSuffix);
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing file, so the library is rewritten each time
            // the bridge is first created in a process.
            fos = new FileOutputStream(libFile);
            byte[] buffer = new byte[1024];
            int len;
            while((len = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            if(fos != null) {
                try { fos.close(); } catch(IOException e) {}
            }
            if(in != null) {
                try { in.close(); } catch(IOException e) {}
            }
        }
        System.load(libFile.getAbsolutePath());
    }

    public SecureApi getDelegate() {
        // Created lazily on first use and then shared by every caller for the life of the process.
        if(cachedImpl == null) {
            cachedImpl = new TokenComm(appContext);
        }
        return cachedImpl;
    }
}
