/*
 * Defines ObjectBox metadata for the Login entity: names, model entity ID, three Property
 * descriptors, and the cursor factory and ID getter. The user name and password descriptors name
 * EncryptionConverterString, matching the converters LoginCursor applies on write. LoginCursor
 * copies the property IDs and __ID_GETTER from here when it loads.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Login". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Login_ implements EntityInfo<Login> {

    public static final String __DB_NAME = "Login";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "Login";

    public static final Class<Login> __ENTITY_CLASS = Login.class;

    public static final CursorFactory<Login> __CURSOR_FACTORY = new LoginCursor.Factory();

    static final LoginIdGetter __ID_GETTER = new LoginIdGetter();

    /**
     * Placed ahead of the Property fields that pass it to their constructors; static fields
     * initialise in order, so below them it would still be null.
     */
    public static final Login_ __INSTANCE = new Login_();

    public static final io.objectbox.Property<Login> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The two extra arguments name the converter class and the Java type it maps from, so the
     * store knows these String values pass through EncryptionConverterString.
     */
    public static final io.objectbox.Property<Login> userName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "userName", false, "userName", EncryptionConverterString.class, String.class);

    public static final io.objectbox.Property<Login> password = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "password", false, "password", EncryptionConverterString.class, String.class);

    /**
     * Listed by ordinal, 0 through 2.
     */
    public static final io.objectbox.Property<Login>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            userName,
            password
    };

    public static final io.objectbox.Property<Login> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<Login> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public Property<Login>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Login> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<Login> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<Login> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    final static class LoginIdGetter implements IdGetter<Login> {

        @Override
        public long getId(Login object) {
            // Returns the key LoginCursor.put stored with setId.
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
