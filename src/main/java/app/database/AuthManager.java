/*
 * Reports a signed-in user as Boolean.TRUE and no user as null, based on
 * FirebaseAuthHelper.isSignedIn for the application; callers only test for null.
 */
package app.database;

import auth.FirebaseAuthHelper;
import com.seltavik.ld.dict.archit.GlobalApplication;

/**
 * The signed-in user, as the local database sees it (rows written while signed in count as synced).
 */
public class AuthManager {

    /** The signed-in user (the sign-in service is not rebuilt: a marker), or null when nobody is signed in. */
    public static Object getCurrentUser() {
        // Before the application instance exists, the answer is null, the same as signed out.
        GlobalApplication app = GlobalApplication.getInstance();
        return (app != null && FirebaseAuthHelper.isSignedIn(app)) ? Boolean.TRUE : null;
    }
}
