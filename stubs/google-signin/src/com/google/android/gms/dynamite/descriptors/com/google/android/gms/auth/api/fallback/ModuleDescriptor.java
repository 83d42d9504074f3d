// Stand-in for the descriptor of Google sign-in's bundled fallback module, which play-services-auth
// looks for when Google Play services can't be used (Robolectric has no Play Store nor Play
// services). With it the library takes its own no-Play-services path: GoogleSignInClient.signOut
// completes locally (otherwise it waits for a Play services connection that never comes), and
// getSignInIntent opens SignInHubActivity. Nothing answers that screen here; a run or test that
// signs in answers it with the account it gives (google.id, google.email, google.name).
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.auth.api.fallback;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.auth.api.fallback";
    public static final int MODULE_VERSION = 1;
}
