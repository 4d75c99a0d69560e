package io.realm;

// Schema of the given realm, created without column info.
class q_2 extends RealmSchema {
    /**
     * The second RealmSchema argument is always null for this class.
     */
    q_2(BaseRealm realm) {
        super(realm, null);
    }
}
