/*
 * Writes WorkOrderLocal objects into an ObjectBox store through the native cursor that its Factory
 * is given. put reads every getter and pairs each value with its property id from WorkOrderLocal_.
 * It sends the values in batches of four, opened with PUT_FLAG_FIRST and closed with
 * PUT_FLAG_COMPLETE, then writes the returned key back onto the entity. getId and put depend on
 * the ID getter and the property ids defined in WorkOrderLocal_, so the two classes must change
 * together whenever a field is added or removed.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for WorkOrderLocal
 */
public final class WorkOrderLocalCursor extends Cursor<WorkOrderLocal> {

    /**
     * Same instance as WorkOrderLocal_.__ID_GETTER, so this cursor and the entity info read keys
     * the same way.
     */
    private final static WorkOrderLocal_.WorkOrderLocalIdGetter ID_GETTER = WorkOrderLocal_.__ID_GETTER;

    /**
     * Property ids cached once at class load; they run from 1 to 26 in WorkOrderLocal_, so 0 is
     * free to mean "no value" in put. __ID__id is the id of the string field _id (2), not of the
     * long key id.
     */
    private final static int __ID__id = WorkOrderLocal_._id.id;
    private final static int __ID_Asset__c = WorkOrderLocal_.Asset__c.id;
    private final static int __ID_Building__c = WorkOrderLocal_.Building__c.id;
    private final static int __ID_Description__c = WorkOrderLocal_.Description__c.id;
    private final static int __ID_Due_Date__c = WorkOrderLocal_.Due_Date__c.id;
    private final static int __ID_End_Due_DateTime__c = WorkOrderLocal_.End_Due_DateTime__c.id;
    private final static int __ID_End_Due_Time__c = WorkOrderLocal_.End_Due_Time__c.id;
    private final static int __ID_Floor__c = WorkOrderLocal_.Floor__c.id;
    private final static int __ID_Functional_Area__c = WorkOrderLocal_.Functional_Area__c.id;
    private final static int __ID_In_Scope__c = WorkOrderLocal_.In_Scope__c.id;
    private final static int __ID_Last_Updated_On__c = WorkOrderLocal_.Last_Updated_On__c.id;
    private final static int __ID_Mobile_Creation__c = WorkOrderLocal_.Mobile_Creation__c.id;
    private final static int __ID_Origin__c = WorkOrderLocal_.Origin__c.id;
    private final static int __ID_Priority__c = WorkOrderLocal_.Priority__c.id;
    private final static int __ID_RecordTypeId = WorkOrderLocal_.RecordTypeId.id;
    private final static int __ID_Room_Type__c = WorkOrderLocal_.Room_Type__c.id;
    private final static int __ID_Room__c = WorkOrderLocal_.Room__c.id;
    private final static int __ID_Site__c = WorkOrderLocal_.Site__c.id;
    private final static int __ID_Start_Date__c = WorkOrderLocal_.Start_Date__c.id;
    private final static int __ID_Start_Due_DateTime__c = WorkOrderLocal_.Start_Due_DateTime__c.id;
    private final static int __ID_Start_Due_Time__c = WorkOrderLocal_.Start_Due_Time__c.id;
    private final static int __ID_Status__c = WorkOrderLocal_.Status__c.id;
    private final static int __ID_Type__c = WorkOrderLocal_.Type__c.id;
    private final static int __ID_Work_Type__c = WorkOrderLocal_.Work_Type__c.id;
    private final static int __ID_isSyncedServer = WorkOrderLocal_.isSyncedServer.id;

    /**
     * Returned by WorkOrderLocal_.getCursorFactory so the store can build a cursor for each
     * transaction over a native cursor handle.
     */
    static final class Factory implements CursorFactory<WorkOrderLocal> {
        @Override
        public Cursor<WorkOrderLocal> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WorkOrderLocalCursor(tx, cursor, boxStore);
        }
    }

    /**
     * WorkOrderLocal_.__INSTANCE supplies the entity metadata that the base cursor needs.
     */
    public WorkOrderLocalCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WorkOrderLocal_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WorkOrderLocal entity) {
        // Reads the key through the shared ID getter, which returns entity.getId().
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the entity (same as {@link #getId(WorkOrderLocal)})
     */
     @Override
     public final long put(WorkOrderLocal entity) {
        // Each string is paired with its property id, or with 0 when it is null. For example, a
        // null Asset__c sends id 0 instead of 3, so ObjectBox leaves that property out rather than
        // storing a value.
        String _id = entity.get_id();
        int __id__id = _id != null ? __ID__id : 0;
        String Asset__c = entity.getAsset__c();
        int __id_Asset__c = Asset__c != null ? __ID_Asset__c : 0;
        String Building__c = entity.getBuilding__c();
        int __id_Building__c = Building__c != null ? __ID_Building__c : 0;
        String Description__c = entity.getDescription__c();
        int __id_Description__c = Description__c != null ? __ID_Description__c : 0;
        // Strings go four per call, 24 in six calls. This first call carries PUT_FLAG_FIRST to
        // start a new record, and the key argument stays 0 until the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
         __id__id, _id, __id_Asset__c, Asset__c, __id_Building__c, Building__c, __id_Description__c, Description__c);
        String Due_Date__c = entity.getDue_Date__c();
        int __id_Due_Date__c = Due_Date__c != null ? __ID_Due_Date__c : 0;
        String End_Due_DateTime__c = entity.getEnd_Due_DateTime__c();
        int __id_End_Due_DateTime__c = End_Due_DateTime__c != null ? __ID_End_Due_DateTime__c : 0;
        String End_Due_Time__c = entity.getEnd_Due_Time__c();
        int __id_End_Due_Time__c = End_Due_Time__c != null ? __ID_End_Due_Time__c : 0;
        String Floor__c = entity.getFloor__c();
        int __id_Floor__c = Floor__c != null ? __ID_Floor__c : 0;
        // Middle batches pass flags 0 and add to the record begun above. Dropping a batch would
        // leave its four properties unwritten.
        collect400000(cursor, 0, 0,
        __id_Due_Date__c, Due_Date__c, __id_End_Due_DateTime__c, End_Due_DateTime__c, __id_End_Due_Time__c, End_Due_Time__c, __id_Floor__c, Floor__c);
        String Functional_Area__c = entity.getFunctional_Area__c();
        int __id_Functional_Area__c = Functional_Area__c != null ? __ID_Functional_Area__c : 0;
        String In_Scope__c = entity.getIn_Scope__c();
        int __id_In_Scope__c = In_Scope__c != null ? __ID_In_Scope__c : 0;
        String Last_Updated_On__c = entity.getLast_Updated_On__c();
        int __id_Last_Updated_On__c = Last_Updated_On__c != null ? __ID_Last_Updated_On__c : 0;
        String Mobile_Creation__c = entity.getMobile_Creation__c();
        int __id_Mobile_Creation__c = Mobile_Creation__c != null ? __ID_Mobile_Creation__c : 0;
        collect400000(cursor, 0, 0,
                __id_Functional_Area__c, Functional_Area__c, __id_In_Scope__c, In_Scope__c, __id_Last_Updated_On__c, Last_Updated_On__c, __id_Mobile_Creation__c, Mobile_Creation__c);
        String Origin__c = entity.getOrigin__c();
        int __id_Origin__c = Origin__c != null ? __ID_Origin__c : 0;
        String Priority__c = entity.getPriority__c();
        int __id_Priority__c = Priority__c != null ? __ID_Priority__c : 0;
        String RecordTypeId = entity.getRecordTypeId();
        int __id_RecordTypeId = RecordTypeId != null ? __ID_RecordTypeId : 0;
        String Room_Type__c = entity.getRoom_Type__c();
        int __id_Room_Type__c = Room_Type__c != null ? __ID_Room_Type__c : 0;
        collect400000(cursor, 0, 0,
                __id_Origin__c, Origin__c, __id_Priority__c, Priority__c, __id_RecordTypeId, RecordTypeId, __id_Room_Type__c, Room_Type__c);
        String Room__c = entity.getRoom__c();
        int __id_Room__c = Room__c != null ? __ID_Room__c : 0;
        String Site__c = entity.getSite__c();
        int __id_Site__c = Site__c != null ? __ID_Site__c : 0;
        String Start_Date__c = entity.getStart_Date__c();
        int __id_Start_Date__c = Start_Date__c != null ? __ID_Start_Date__c : 0;
        String Start_Due_DateTime__c = entity.getStart_Due_DateTime__c();
        int __id_Start_Due_DateTime__c = Start_Due_DateTime__c != null ? __ID_Start_Due_DateTime__c : 0;
        collect400000(cursor, 0, 0,
                __id_Room__c, Room__c, __id_Site__c, Site__c, __id_Start_Date__c, Start_Date__c, __id_Start_Due_DateTime__c, Start_Due_DateTime__c);
        String Start_Due_Time__c = entity.getStart_Due_Time__c();
        int __id_Start_Due_Time__c = Start_Due_Time__c != null ? __ID_Start_Due_Time__c : 0;
        String Status__c = entity.getStatus__c();
        int __id_Status__c = Status__c != null ? __ID_Status__c : 0;
        String Type__c = entity.getType__c();
        int __id_Type__c = Type__c != null ? __ID_Type__c : 0;
        String Work_Type__c = entity.getWork_Type__c();
        int __id_Work_Type__c = Work_Type__c != null ? __ID_Work_Type__c : 0;
        collect400000(cursor, 0, 0,
                __id_Start_Due_Time__c, Start_Due_Time__c, __id_Status__c, Status__c, __id_Type__c, Type__c, __id_Work_Type__c, Work_Type__c);
        // The final call writes isSyncedServer as 1 or 0 in a long slot. Its id is never replaced
        // by 0, so false is still stored. The other seven slots are unused and carry id 0.
        // PUT_FLAG_COMPLETE finishes the record under entity.getId(); a key of 0 makes ObjectBox
        // assign a new id, and the key is returned.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_isSyncedServer, entity.isSyncedServer() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back lets a later put of the same object update this record instead of
        // inserting another one.
        entity.setId(id);
        return id;
    }
}
