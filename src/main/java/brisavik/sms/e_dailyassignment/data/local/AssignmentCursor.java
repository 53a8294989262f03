/*
 * Writes an Assignment entity into an ObjectBox store by pushing its fields, a few at a time,
 * through the native cursor handle inherited from Cursor. Property ids are read once from
 * Assignment_ into static constants. put reads each getter and pairs each value with its id, or
 * with 0 when the value is null. It streams the pairs through a chain of collect calls that opens
 * with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. The id returned by the last call is
 * written back to the entity, the entity is bound to the store, and its assignedQuestions list is
 * then applied in the same cursor's transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link Assignment}. Maps objects to the database.
 */
 public final class AssignmentCursor extends Cursor<Assignment> {
    
    /**
     * Shared id reader taken from Assignment_, used by getId so the base Cursor can read an
     * entity's id.
     */
    private static final Assignment_.AssignmentIdGetter ID_GETTER = Assignment_.__ID_GETTER;
    /**
     * Each constant caches the numeric property id that Assignment_ assigns to one field, read
     * once when the class loads; put passes these to the native collect calls, so they must stay
     * in step with the property definitions in Assignment_.
     */
    private final static int __ID__id = Assignment_._id.id;
    private final static int __ID_id__c = Assignment_.id__c.id;
    private final static int __ID_createdDate = Assignment_.createdDate.id;
    private final static int __ID_createdDateLocal = Assignment_.createdDateLocal.id;
    private final static int __ID_reassignDate = Assignment_.reassignDate.id;
    private final static int __ID_name = Assignment_.name.id;
    private final static int __ID_signature__c = Assignment_.signature__c.id;
    private final static int __ID_picture__c = Assignment_.picture__c.id;
    private final static int __ID_Picture_1__c = Assignment_.Picture_1__c.id;
    private final static int __ID_Picture_2__c = Assignment_.Picture_2__c.id;
    private final static int __ID_start_Time__c = Assignment_.start_Time__c.id;
    private final static int __ID_end_Time__c = Assignment_.end_Time__c.id;
    private final static int __ID_priority__c = Assignment_.priority__c.id;
    private final static int __ID_site_Employee__c = Assignment_.site_Employee__c.id;
    private final static int __ID_assigned_Employee_Name = Assignment_.assigned_Employee_Name.id;
    private final static int __ID_services_Provided__c = Assignment_.services_Provided__c.id;
    private final static int __ID_room__c = Assignment_.room__c.id;
    private final static int __ID_room_Name = Assignment_.room_Name.id;
    private final static int __ID_building_Name = Assignment_.building_Name.id;
    private final static int __ID_floor_Name = Assignment_.floor_Name.id;
    private final static int __ID_functional_Area_Name = Assignment_.functional_Area_Name.id;
    private final static int __ID_room_Type = Assignment_.room_Type.id;
    private final static int __ID_asset = Assignment_.asset.id;
    private final static int __ID_status = Assignment_.status.id;
    private final static int __ID_due_Date__c = Assignment_.due_Date__c.id;
    private final static int __ID_start_Due_Time__c = Assignment_.start_Due_Time__c.id;
    private final static int __ID_end_Due_Time__c = Assignment_.end_Due_Time__c.id;
    private final static int __ID_site_Id = Assignment_.site_Id.id;
    private final static int __ID_locally_Updated = Assignment_.locally_Updated.id;
    private final static int __ID_isAdditional = Assignment_.isAdditional.id;
    private final static int __ID_priority_val = Assignment_.priority_val.id;
    private final static int __ID_status_val = Assignment_.status_val.id;
    private final static int __ID_employee_Id__c = Assignment_.employee_Id__c.id;
    private final static int __ID_comments__c = Assignment_.comments__c.id;
    private final static int __ID_description__c = Assignment_.description__c.id;
    private final static int __ID_site_Equipment = Assignment_.site_Equipment.id;
    private final static int __ID_hSE_en_Question_1__c = Assignment_.hSE_en_Question_1__c.id;
    private final static int __ID_healthSafetyQues1__c = Assignment_.healthSafetyQues1__c.id;
    private final static int __ID_hSE_en_Question_2__c = Assignment_.hSE_en_Question_2__c.id;
    private final static int __ID_healthSafetyQues2__c = Assignment_.healthSafetyQues2__c.id;
    private final static int __ID_hSE_en_Question_3__c = Assignment_.hSE_en_Question_3__c.id;
    private final static int __ID_healthSafetyQues3__c = Assignment_.healthSafetyQues3__c.id;
    private final static int __ID_helpdesk_Id__c = Assignment_.helpdesk_Id__c.id;
    private final static int __ID_order__c = Assignment_.order__c.id;
    private final static int __ID_startDueTimeSortParam = Assignment_.startDueTimeSortParam.id;
    private final static int __ID_orderSortParam = Assignment_.orderSortParam.id;
    private final static int __ID_isOverDue = Assignment_.isOverDue.id;
    private final static int __ID_contact_Name = Assignment_.contact_Name.id;
    private final static int __ID_phone = Assignment_.phone.id;
    private final static int __ID_email = Assignment_.email.id;
    private final static int __ID_clientServiceName = Assignment_.clientServiceName.id;
    private final static int __ID_workType = Assignment_.workType.id;
    private final static int __ID_caseC = Assignment_.caseC.id;
    private final static int __ID_isContactVisible = Assignment_.isContactVisible.id;
    private final static int __ID_shouldGoToServer = Assignment_.shouldGoToServer.id;

    /**
     * The transaction and native cursor handle go to the base class together with
     * Assignment_.__INSTANCE, which supplies the entity's metadata.
     */
    public AssignmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Assignment_.__INSTANCE, boxStore);
    }

    /**
     * Returns whatever id the entity currently holds, which is the value put wrote back after its
     * last store.
     */
    @Override
    public final long getId(Assignment entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database.
     *
     * @param entity the object to put
     * @return the row ID of the inserted object
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(Assignment entity) {
        // Each field is read into a local and paired with an id that is its property id when the
        // value is non-null and 0 otherwise; an id of 0 marks an unused slot, so a null field is
        // not written. For example, a null name gives __id_name = 0 and the name slot is skipped,
        // while a value of "Lobby" gives __id_name = __ID_name.
        String _id = entity.get_id();
        int __id__id = _id != null ? __ID__id : 0;
        String id__c = entity.getId__c();
        int __id_id__c = id__c != null ? __ID_id__c : 0;
        String createdDate = entity.getCreatedDate();
        int __id_createdDate = createdDate != null ? __ID_createdDate : 0;
        String createdDateLocal = entity.getCreatedDateLocal();
        int __id_createdDateLocal = createdDateLocal != null ? __ID_createdDateLocal : 0;
        // The first collect carries PUT_FLAG_FIRST and key 0 to start a new row; the calls that
        // follow pass flag 0 and add up to four strings each, so the order matters: only the first
        // call may start the row and only the last may finish it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id__id, _id, __id_id__c, id__c,
                __id_createdDate, createdDate, __id_createdDateLocal, createdDateLocal);
        String reassignDate = entity.getReassignDate();
        int __id_reassignDate = reassignDate != null ? __ID_reassignDate : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String signature__c = entity.getSignature__c();
        int __id_signature__c = signature__c != null ? __ID_signature__c : 0;
        String picture__c = entity.getPicture__c();
        int __id_picture__c = picture__c != null ? __ID_picture__c : 0;
        collect400000(cursor, 0, 0, __id_reassignDate, reassignDate, __id_name, name,
                __id_signature__c, signature__c, __id_picture__c, picture__c);
        String Picture_1__c = entity.getPicture_1__c();
        int __id_Picture_1__c = Picture_1__c != null ? __ID_Picture_1__c : 0;
        String Picture_2__c = entity.getPicture_2__c();
        int __id_Picture_2__c = Picture_2__c != null ? __ID_Picture_2__c : 0;
        String start_Time__c = entity.getStart_Time__c();
        int __id_start_Time__c = start_Time__c != null ? __ID_start_Time__c : 0;
        String end_Time__c = entity.getEnd_Time__c();
        int __id_end_Time__c = end_Time__c != null ? __ID_end_Time__c : 0;
        collect400000(cursor, 0, 0, __id_Picture_1__c, Picture_1__c, __id_Picture_2__c, Picture_2__c,
                __id_start_Time__c, start_Time__c, __id_end_Time__c, end_Time__c);
        String priority__c = entity.getPriority__c();
        int __id_priority__c = priority__c != null ? __ID_priority__c : 0;
        String site_Employee__c = entity.getSite_Employee__c();
        int __id_site_Employee__c = site_Employee__c != null ? __ID_site_Employee__c : 0;
        String assigned_Employee_Name = entity.getAssigned_Employee_Name();
        int __id_assigned_Employee_Name = assigned_Employee_Name != null ? __ID_assigned_Employee_Name : 0;
        String services_Provided__c = entity.getServices_Provided__c();
        int __id_services_Provided__c = services_Provided__c != null ? __ID_services_Provided__c : 0;
        collect400000(cursor, 0, 0, __id_priority__c, priority__c, __id_site_Employee__c, site_Employee__c,
                __id_assigned_Employee_Name, assigned_Employee_Name, __id_services_Provided__c, services_Provided__c);
        String room__c = entity.getRoom__c();
        int __id_room__c = room__c != null ? __ID_room__c : 0;
        String room_Name = entity.getRoom_Name();
        int __id_room_Name = room_Name != null ? __ID_room_Name : 0;
        String building_Name = entity.getBuilding_Name();
        int __id_building_Name = building_Name != null ? __ID_building_Name : 0;
        String floor_Name = entity.getFloor_Name();
        int __id_floor_Name = floor_Name != null ? __ID_floor_Name : 0;
        collect400000(cursor, 0, 0, __id_room__c, room__c, __id_room_Name, room_Name,
                __id_building_Name, building_Name, __id_floor_Name, floor_Name);
        String functional_Area_Name = entity.getFunctional_Area_Name();
        int __id_functional_Area_Name = functional_Area_Name != null ? __ID_functional_Area_Name : 0;
        String room_Type = entity.getRoom_Type();
        int __id_room_Type = room_Type != null ? __ID_room_Type : 0;
        String asset = entity.getAsset();
        int __id_asset = asset != null ? __ID_asset : 0;
        String status = entity.getStatus();
        int __id_status = status != null ? __ID_status : 0;
        collect400000(cursor, 0, 0, __id_functional_Area_Name, functional_Area_Name, __id_room_Type, room_Type,
                __id_asset, asset, __id_status, status);
        String due_Date__c = entity.getDue_Date__c();
        int __id_due_Date__c = due_Date__c != null ? __ID_due_Date__c : 0;
        String start_Due_Time__c = entity.getStart_Due_Time__c();
        int __id_start_Due_Time__c = start_Due_Time__c != null ? __ID_start_Due_Time__c : 0;
        String end_Due_Time__c = entity.getEnd_Due_Time__c();
        int __id_end_Due_Time__c = end_Due_Time__c != null ? __ID_end_Due_Time__c : 0;
        String site_Id = entity.getSite_Id();
        int __id_site_Id = site_Id != null ? __ID_site_Id : 0;
        collect400000(cursor, 0, 0, __id_due_Date__c, due_Date__c, __id_start_Due_Time__c, start_Due_Time__c,
                __id_end_Due_Time__c, end_Due_Time__c, __id_site_Id, site_Id);
        String employee_Id__c = entity.getEmployee_Id__c();
        int __id_employee_Id__c = employee_Id__c != null ? __ID_employee_Id__c : 0;
        String comments__c = entity.getComments__c();
        int __id_comments__c = comments__c != null ? __ID_comments__c : 0;
        String description__c = entity.getDescription__c();
        int __id_description__c = description__c != null ? __ID_description__c : 0;
        String site_Equipment = entity.getSite_Equipment();
        int __id_site_Equipment = site_Equipment != null ? __ID_site_Equipment : 0;
        collect400000(cursor, 0, 0, __id_employee_Id__c, employee_Id__c, __id_comments__c, comments__c,
                __id_description__c, description__c, __id_site_Equipment, site_Equipment);
        String hSE_en_Question_1__c = entity.getHSE_en_Question_1__c();
        int __id_hSE_en_Question_1__c = hSE_en_Question_1__c != null ? __ID_hSE_en_Question_1__c : 0;
        String hSE_en_Question_2__c = entity.getHSE_en_Question_2__c();
        int __id_hSE_en_Question_2__c = hSE_en_Question_2__c != null ? __ID_hSE_en_Question_2__c : 0;
        String hSE_en_Question_3__c = entity.getHSE_en_Question_3__c();
        int __id_hSE_en_Question_3__c = hSE_en_Question_3__c != null ? __ID_hSE_en_Question_3__c : 0;
        String helpdesk_Id__c = entity.getHelpdesk_Id__c();
        int __id_helpdesk_Id__c = helpdesk_Id__c != null ? __ID_helpdesk_Id__c : 0;
        collect400000(cursor, 0, 0, __id_hSE_en_Question_1__c, hSE_en_Question_1__c, __id_hSE_en_Question_2__c, hSE_en_Question_2__c,
                __id_hSE_en_Question_3__c, hSE_en_Question_3__c, __id_helpdesk_Id__c, helpdesk_Id__c);
        String contact_Name = entity.getContact_Name();
        int __id_contact_Name = contact_Name != null ? __ID_contact_Name : 0;
        String phone = entity.getPhone();
        int __id_phone = phone != null ? __ID_phone : 0;
        String email = entity.getEmail();
        int __id_email = email != null ? __ID_email : 0;
        String clientServiceName = entity.getClientServiceName();
        int __id_clientServiceName = clientServiceName != null ? __ID_clientServiceName : 0;
        collect400000(cursor, 0, 0, __id_contact_Name, contact_Name, __id_phone, phone,
                __id_email, email, __id_clientServiceName, clientServiceName);
        String workType = entity.getWorkType();
        int __id_workType = workType != null ? __ID_workType : 0;
        String caseC = entity.getCaseC();
        int __id_caseC = caseC != null ? __ID_caseC : 0;
        // The Date is stored as its epoch milliseconds; getTime is only reached when the id is
        // non-zero, so a null date is never dereferenced.
        Date startDueTimeSortParam = entity.getStartDueTimeSortParam();
        int __id_startDueTimeSortParam = startDueTimeSortParam != null ? __ID_startDueTimeSortParam : 0;
        Integer order__c = entity.getOrder__c();
        int __id_order__c = order__c != null ? __ID_order__c : 0;
        // Boxed Boolean values are written as 1 or 0; checking the id first short-circuits the &&
        // before the Boolean is unboxed, so a null value stays unwritten instead of throwing.
        Boolean locally_Updated = entity.getLocally_Updated();
        int __id_locally_Updated = locally_Updated != null ? __ID_locally_Updated : 0;
        // This call takes mixed slots: two strings, then id-0 pairs with null for unused slots,
        // then the date millis, priority_val, status_val, order__c, orderSortParam and
        // locally_Updated, padded with zero pairs. priority_val, status_val and orderSortParam go
        // in with their fixed ids, so they are written on every put.
        collect313311(cursor, 0, 0, __id_workType, workType, __id_caseC, caseC, 0, null, 0, null,
                __id_startDueTimeSortParam, __id_startDueTimeSortParam != 0 ? startDueTimeSortParam.getTime() : 0,
                __ID_priority_val, entity.getPriority_val(), __ID_status_val, entity.getStatus_val(),
                __id_order__c, __id_order__c != 0 ? order__c.intValue() : 0, __ID_orderSortParam, entity.getOrderSortParam(),
                __id_locally_Updated, __id_locally_Updated != 0 && locally_Updated ? 1 : 0, 0, 0, 0, 0);
        // isAdditional follows the same null rule as locally_Updated, while the three
        // healthSafetyQues flags are written with their fixed ids on every put.
        Boolean isAdditional = entity.isAdditional();
        int __id_isAdditional = isAdditional != null ? __ID_isAdditional : 0;
        collect004000(cursor, 0, 0, __id_isAdditional, __id_isAdditional != 0 && isAdditional ? 1 : 0,
                __ID_healthSafetyQues1__c, entity.getHealthSafetyQues1__c() ? 1 : 0,
                __ID_healthSafetyQues2__c, entity.getHealthSafetyQues2__c() ? 1 : 0,
                __ID_healthSafetyQues3__c, entity.getHealthSafetyQues3__c() ? 1 : 0);
        // isContactVisible is read here because it goes into the closing call alongside isOverDue
        // and shouldGoToServer, which are written with fixed ids.
        Boolean isContactVisible = entity.isContactVisible();
        int __id_isContactVisible = isContactVisible != null ? __ID_isContactVisible : 0;
        // The final call passes the entity's current id as the key with PUT_FLAG_COMPLETE, which
        // finishes the row and returns the id it was stored under; in ObjectBox an id of 0 asks
        // the store to assign a new id, while a non-zero id writes to that existing row.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_isOverDue,
                entity.isOverDue() ? 1 : 0,  __id_isContactVisible, __id_isContactVisible != 0 && isContactVisible ? 1 : 0,
                __ID_shouldGoToServer, entity.getShouldGoToServer() ? 1 : 0, 0, 0);

        // The id is copied back before the relation step below, because the questions in
        // assignedQuestions need this entity's id to point back at it.
        entity.setId(__assignedId);
        // Binding happens after the id is set, so the entity can later reach the store through its
        // __boxStore field.
        attachEntity(entity);

        // Pending changes to the assignedQuestions to-many list are applied to AssignmentQuestion
        // rows within this cursor's transaction, once the parent id is known.
        checkApplyToManyToDb(entity.assignedQuestions, AssignmentQuestion.class);
        return __assignedId;
    }

    
    /**
     * Stores the cursor's boxStoreForEntities on the entity.
     */
    private void attachEntity(Assignment entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates an AssignmentCursor for a given transaction and native cursor handle, so the store
     * can open cursors for this entity without naming the concrete class.
     */
    static final class Factory implements CursorFactory<Assignment> {
        @Override
        public Cursor<Assignment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AssignmentCursor(tx, cursor, boxStore);
        }
    }
}
