/*
 * Describes the WorkOrderLocal entity to ObjectBox. It holds one Property per stored field, the
 * entity's names and model id, the ID property, and the cursor factory and ID getter used to
 * create cursors and read keys. The store reaches all of these through the EntityInfo getters on
 * the single __INSTANCE. WorkOrderLocalCursor reads its property ids from here when writing, and
 * query code can use the same Property objects to refer to fields.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WorkOrderLocal". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WorkOrderLocal_ implements EntityInfo<WorkOrderLocal> {

    /**
     * Must be declared before the Property fields, which take it as their owner. Static
     * initialisers run in textual order, so moving this below them would give them a null owner.
     */
    public static final WorkOrderLocal_ __INSTANCE = new WorkOrderLocal_();

    /**
     * Arguments are owner, ordinal, property id, Java type and name. Only id is flagged as the ID
     * property. Ordinals run from 0 to 25 and property ids from 1 to 26, with each id one above
     * its ordinal.
     */
    public static final Property<WorkOrderLocal> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The 24 properties from here through Work_Type__c are all strings. The cursor writes them in
     * batches of four, keyed by these ids.
     */
    public static final Property<WorkOrderLocal> _id = new Property<>(__INSTANCE, 1, 2, String.class, "_id");
    public static final Property<WorkOrderLocal> Asset__c = new Property<>(__INSTANCE, 2, 3, String.class, "Asset__c");
    public static final Property<WorkOrderLocal> Building__c = new Property<>(__INSTANCE, 3, 4, String.class, "Building__c");
    public static final Property<WorkOrderLocal> Description__c = new Property<>(__INSTANCE, 4, 5, String.class, "Description__c");
    public static final Property<WorkOrderLocal> Due_Date__c = new Property<>(__INSTANCE, 5, 6, String.class, "Due_Date__c");
    public static final Property<WorkOrderLocal> End_Due_DateTime__c = new Property<>(__INSTANCE, 6, 7, String.class, "End_Due_DateTime__c");
    public static final Property<WorkOrderLocal> End_Due_Time__c = new Property<>(__INSTANCE, 7, 8, String.class, "End_Due_Time__c");
    public static final Property<WorkOrderLocal> Floor__c = new Property<>(__INSTANCE, 8, 9, String.class, "Floor__c");
    public static final Property<WorkOrderLocal> Functional_Area__c = new Property<>(__INSTANCE, 9, 10, String.class, "Functional_Area__c");
    public static final Property<WorkOrderLocal> In_Scope__c = new Property<>(__INSTANCE, 10, 11, String.class, "In_Scope__c");
    public static final Property<WorkOrderLocal> Last_Updated_On__c = new Property<>(__INSTANCE, 11, 12, String.class, "Last_Updated_On__c");
    public static final Property<WorkOrderLocal> Mobile_Creation__c = new Property<>(__INSTANCE, 12, 13, String.class, "Mobile_Creation__c");
    public static final Property<WorkOrderLocal> Origin__c = new Property<>(__INSTANCE, 13, 14, String.class, "Origin__c");
    public static final Property<WorkOrderLocal> Priority__c = new Property<>(__INSTANCE, 14, 15, String.class, "Priority__c");
    public static final Property<WorkOrderLocal> RecordTypeId = new Property<>(__INSTANCE, 15, 16, String.class, "RecordTypeId");
    public static final Property<WorkOrderLocal> Room_Type__c = new Property<>(__INSTANCE, 16, 17, String.class, "Room_Type__c");
    public static final Property<WorkOrderLocal> Room__c = new Property<>(__INSTANCE, 17, 18, String.class, "Room__c");
    public static final Property<WorkOrderLocal> Site__c = new Property<>(__INSTANCE, 18, 19, String.class, "Site__c");
    public static final Property<WorkOrderLocal> Start_Date__c = new Property<>(__INSTANCE, 19, 20, String.class, "Start_Date__c");
    public static final Property<WorkOrderLocal> Start_Due_DateTime__c = new Property<>(__INSTANCE, 20, 21, String.class, "Start_Due_DateTime__c");
    public static final Property<WorkOrderLocal> Start_Due_Time__c = new Property<>(__INSTANCE, 21, 22, String.class, "Start_Due_Time__c");
    public static final Property<WorkOrderLocal> Status__c = new Property<>(__INSTANCE, 22, 23, String.class, "Status__c");
    public static final Property<WorkOrderLocal> Type__c = new Property<>(__INSTANCE, 23, 24, String.class, "Type__c");
    public static final Property<WorkOrderLocal> Work_Type__c = new Property<>(__INSTANCE, 24, 25, String.class, "Work_Type__c");
    /**
     * The only boolean property; the cursor stores it as a long value of 1 or 0.
     */
    public static final Property<WorkOrderLocal> isSyncedServer = new Property<>(__INSTANCE, 25, 26, boolean.class, "isSyncedServer");

    /**
     * Listed in ordinal order, so index i holds the property with ordinal i. A new property must
     * be added here as well as to the cursor's put.
     */
    @SuppressWarnings("unchecked")
    public static final Property<WorkOrderLocal>[] __ALL_PROPERTIES = new Property[]{
            id,
            _id,
            Asset__c,
            Building__c,
            Description__c,
            Due_Date__c,
            End_Due_DateTime__c,
            End_Due_Time__c,
            Floor__c,
            Functional_Area__c,
            In_Scope__c,
            Last_Updated_On__c,
            Mobile_Creation__c,
            Origin__c,
            Priority__c,
            RecordTypeId,
            Room_Type__c,
            Room__c,
            Site__c,
            Start_Date__c,
            Start_Due_DateTime__c,
            Start_Due_Time__c,
            Status__c,
            Type__c,
            Work_Type__c,
            isSyncedServer
    };

    /**
     * Same object as id, so the ID property and __ALL_PROPERTIES[0] are the same object.
     */
    public static final Property<WorkOrderLocal> __ID_PROPERTY = id;

    public static final String __DB_NAME = "WorkOrderLocal";

    /**
     * Returned by getEntityId to identify this entity in the store's model.
     */
    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "WorkOrderLocal";

    public static final Class<WorkOrderLocal> __ENTITY_CLASS = WorkOrderLocal.class;

    /**
     * Created once and handed out by getCursorFactory for every cursor the store opens.
     */
    public static final CursorFactory<WorkOrderLocal> __CURSOR_FACTORY = new WorkOrderLocalCursor.Factory();

    /**
     * Package-private so WorkOrderLocalCursor can reuse it as its ID_GETTER.
     */
    static final WorkOrderLocalIdGetter __ID_GETTER = new WorkOrderLocalIdGetter();

    /**
     * Every getter returns a static constant, so all callers share the same objects.
     */
    @Override
    public Class<WorkOrderLocal> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<WorkOrderLocal>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WorkOrderLocal> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WorkOrderLocal> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WorkOrderLocal> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class WorkOrderLocalIdGetter implements IdGetter<WorkOrderLocal> {
        @Override
        public long getId(WorkOrderLocal entity) {
            // Returns the key that WorkOrderLocalCursor.put writes back after each store; it stays
            // 0 on an entity that has not yet been put.
            return entity.getId();
        }
    }
}
