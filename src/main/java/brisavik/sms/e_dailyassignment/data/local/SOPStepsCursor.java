/*
 * Writes SOPSteps objects into the ObjectBox store in three native calls, since each call has a
 * fixed number of slots per type. The first two calls send four strings each. The last sends the
 * remaining two strings, the nullable Order__c and the four booleans. It also passes the object's
 * ID and returns the ID the store kept, which put sets back on the object. Flags mark the first
 * and the completing call, and the middle call carries neither.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link SOPSteps}.
 */
public final class SOPStepsCursor extends Cursor<SOPSteps> {
    private final static SOPSteps_.SOPStepsIdGetter ID_GETTER = SOPSteps_.__ID_GETTER;

    /**
     * These hold property IDs, not ordinals. For example, Order__c is sent under ID 15 although
     * its ordinal in SOPSteps_ is 11.
     */
    private final static int __ID_StepsId = SOPSteps_.StepsId.id;
    private final static int __ID_Comment__c = SOPSteps_.Comment__c.id;
    private final static int __ID_Description__c = SOPSteps_.Description__c.id;
    private final static int __ID_Icons__c = SOPSteps_.Icons__c.id;
    private final static int __ID_Not_Editable__c = SOPSteps_.Not_Editable__c.id;
    private final static int __ID_Picture_Mandatory__c = SOPSteps_.Picture_Mandatory__c.id;
    private final static int __ID_Section__c = SOPSteps_.Section__c.id;
    private final static int __ID_SOP_Step_Completed__c = SOPSteps_.SOP_Step_Completed__c.id;
    private final static int __ID_EDaily_SOP__c = SOPSteps_.EDaily_SOP__c.id;
    private final static int __ID_Encoded_Icon__c = SOPSteps_.Encoded_Icon__c.id;
    private final static int __ID_Order__c = SOPSteps_.Order__c.id;
    private final static int __ID_OrderSection__c = SOPSteps_.OrderSection__c.id;
    private final static int __ID_IsLocallyUpdated = SOPSteps_.IsLocallyUpdated.id;
    private final static int __ID_icon = SOPSteps_.icon.id;
    private final static int __ID_assignmentId = SOPSteps_.assignmentId.id;

    public SOPStepsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SOPSteps_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SOPSteps entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SOPSteps entity) {
        String StepsId = entity.getStepsId();
        // A null string gets ID 0 and is skipped by the store instead of written. This rule
        // applies to every string field below.
        int __id_StepsId = StepsId != null ? __ID_StepsId : 0;
        String Comment__c = entity.getComment__c();
        int __id_Comment__c = Comment__c != null ? __ID_Comment__c : 0;
        String Description__c = entity.getDescription__c();
        int __id_Description__c = Description__c != null ? __ID_Description__c : 0;
        String Icons__c = entity.getIcons__c();
        int __id_Icons__c = Icons__c != null ? __ID_Icons__c : 0;

        // Starts the put. The key is 0 because only the completing call carries the object's ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_StepsId, StepsId, __id_Comment__c, Comment__c, __id_Description__c, Description__c, __id_Icons__c, Icons__c);

        String Section__c = entity.getSection__c();
        int __id_Section__c = Section__c != null ? __ID_Section__c : 0;
        String EDaily_SOP__c = entity.getEDaily_SOP__c();
        int __id_EDaily_SOP__c = EDaily_SOP__c != null ? __ID_EDaily_SOP__c : 0;
        String Encoded_Icon__c = entity.getEncoded_Icon__c();
        int __id_Encoded_Icon__c = Encoded_Icon__c != null ? __ID_Encoded_Icon__c : 0;
        String OrderSection__c = entity.getOrderSection__c();
        int __id_OrderSection__c = OrderSection__c != null ? __ID_OrderSection__c : 0;

        // Flags 0 make this a middle batch that neither starts nor completes the put, so it must
        // stay between the other two calls.
        collect400000(cursor, 0, 0,
                __id_Section__c, Section__c, __id_EDaily_SOP__c, EDaily_SOP__c, __id_Encoded_Icon__c, Encoded_Icon__c, __id_OrderSection__c, OrderSection__c);

        String icon = entity.getIcon();
        int __id_icon = icon != null ? __ID_icon : 0;
        String assignmentId = entity.getAssignmentId();
        int __id_assignmentId = assignmentId != null ? __ID_assignmentId : 0;
        // Order__c is an Integer, so it may be null, and its ID slot becomes 0 in that case.
        Integer orderC = entity.getOrder__c();
        int __id_Order__c = orderC != null ? __ID_Order__c : 0;

        // The slots run three strings, one byte array, three longs, three ints, a float and a
        // double, and unused slots get ID 0. Order__c and the first two booleans fill the long
        // slots, and the last two booleans fill int slots, each boolean sent as 1 or 0 and so
        // always written. The ternary yields 0 whenever the Order__c ID is 0, so a null is never
        // unboxed. A value of 7 is sent as 7.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_icon, icon, __id_assignmentId, assignmentId, 0, null, 0, null, __id_Order__c, __id_Order__c != 0 ? orderC : 0,
                __ID_Not_Editable__c, entity.getNot_Editable__c() ? 1 : 0,
                __ID_Picture_Mandatory__c, entity.getPicture_Mandatory__c() ? 1 : 0,
                __ID_SOP_Step_Completed__c, entity.getSOP_Step_Completed__c() ? 1 : 0,
                __ID_IsLocallyUpdated, entity.getIsLocallyUpdated() ? 1 : 0,
                0, 0, 0, 0.0f, 0, 0);
        // Writing the returned ID back means a later put of this object updates it instead of
        // inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SOPSteps> {
        @Override
        public Cursor<SOPSteps> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SOPStepsCursor(tx, cursor, boxStore);
        }
    }
}
