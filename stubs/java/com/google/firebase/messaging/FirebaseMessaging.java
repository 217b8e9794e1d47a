// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the messaging service can't be had
// here. getToken gives a token made from the device's build fingerprint, the same on every call
// and every run on one device.
package com.google.firebase.messaging;

import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(UUID.nameUUIDFromBytes(String.valueOf(Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8)).toString());
    }
}
