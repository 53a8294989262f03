/*
 * Writes EDailySOP objects into the store; ObjectBox builds one cursor per transaction through the
 * nested Factory referenced from EDailySOP_. A put sends the four strings in a first native call,
 * then the boolean and the object's id in a second call. It then copies the returned id back onto
 * the object.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EDailySOPCursor extends Cursor<EDailySOP> {
    @Override
    public final long getId(EDailySOP entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<EDailySOP> {
        @Override
        public Cursor<EDailySOP> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new EDailySOPCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final EDailySOP_.EDailySOPIdGetter ID_GETTER = EDailySOP_.__ID_GETTER;

    /**
     * Property ids are copied once from EDailySOP_. The put calls pair each value with one of
     * these ids so the store knows which property the value fills.
     */
    private static final int __ID_Id_ = EDailySOP_.Id_.id;
    private static final int __ID_e_dailySOPId = EDailySOP_.e_dailySOPId.id;
    private static final int __ID_name = EDailySOP_.name.id;
    private static final int __ID_e_Daily_Assignment__c = EDailySOP_.e_Daily_Assignment__c.id;
    private static final int __ID_sign_Of_Required__c = EDailySOP_.sign_Of_Required__c.id;

    public EDailySOPCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EDailySOP_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(EDailySOP entity) {
        String Id_ = entity.getId_();
        // A null string is sent with id 0 instead of its property id, so no value is written for
        // it.
        int __id_Id_ = Id_ != null ? __ID_Id_ : 0;
        String e_dailySOPId = entity.getE_dailySOPId();
        int __id_e_dailySOPId = e_dailySOPId != null ? __ID_e_dailySOPId : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String e_Daily_Assignment__c = entity.getE_Daily_Assignment__c();
        int __id_e_Daily_Assignment__c = e_Daily_Assignment__c != null ? __ID_e_Daily_Assignment__c : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_Id_, Id_, __id_e_dailySOPId, e_dailySOPId, __id_name, name, __id_e_Daily_Assignment__c,
                e_Daily_Assignment__c);

        // The closing call carries the object's current id, so an id of 0 gets a new one assigned.
        // The boolean goes in as 1 or 0.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_sign_Of_Required__c,
                entity.getSign_Of_Required__c() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its record.
        entity.setId(id);
        return id;
    }
}
