/*
 * Writes Login objects into the ObjectBox store. put turns the user name and password into
 * database values through EncryptionConverterString and writes them with the key in one native
 * collect call; the store's returned key is set back on the entity. Login_ provides Factory so the
 * store can build a cursor per transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes entity properties to ObjectBox. End users do not interact with this
 * class directly.
 */
public final class LoginCursor extends Cursor<Login> {

    public LoginCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Login_.__INSTANCE, boxStore);
    }

    private static final Login_.LoginIdGetter ID_GETTER = Login_.__ID_GETTER;

    private static final int __ID_userName = Login_.userName.id;
    private static final int __ID_password = Login_.password.id;

    /**
     * Each cursor owns its own converter pair, one per converted property.
     */
    private final EncryptionConverterString userNameConverter = new EncryptionConverterString();

    private final EncryptionConverterString passwordConverter = new EncryptionConverterString();

    @Override
    public final long getId(Login entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Login entity) {
        String userName = entity.getUserName();
        int __id2 = userName != null ? __ID_userName : 0;
        String password = entity.getPassword();
        int __id3 = password != null ? __ID_password : 0;

        // Two strings fit the three string slots, so one call carries both PUT_FLAG_FIRST and
        // PUT_FLAG_COMPLETE. The converter runs only when the ID is nonzero, so a null field
        // reaches neither converter and is not written.
        long id = collect313311(cursor, entity.getId(), io.objectbox.Cursor.PUT_FLAG_FIRST | io.objectbox.Cursor.PUT_FLAG_COMPLETE, __id2, __id2 != 0 ? userNameConverter.convertToDatabaseValue(userName) : null, __id3, __id3 != 0 ? passwordConverter.convertToDatabaseValue(password) : null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Login> {
        @Override
        public Cursor<Login> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LoginCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
