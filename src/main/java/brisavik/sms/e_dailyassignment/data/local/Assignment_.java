/*
 * Describes the Assignment entity to the ObjectBox store: one static Property per stored field,
 * the ordered array of all of them, the id property, the assignedQuestions link to
 * AssignmentQuestion, and the entity's names, model id, cursor factory and id getter. Every
 * Property and the relation take the single __INSTANCE as their owner, so the order of static
 * initialization matters. The EntityInfo methods at the end only return these static fields, so
 * the store and query code reach the same objects whether they go through the interface or the
 * static names.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Assignment". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Assignment_ implements EntityInfo<Assignment> {

    /**
     * Declared before every Property because static fields initialize in textual order; placed
     * below them, each Property and the RelationInfo would be built with a null owner.
     */
    public static final Assignment_ __INSTANCE = new Assignment_();

    /**
     * The arguments are the owner, the ordinal (its index in __ALL_PROPERTIES), the property id
     * that cursors pass to the store, the Java type and the name; the extra true marks this long
     * as the entity id and the last "id" is its database name, here with ordinal 0 and id 1.
     */
    public static final io.objectbox.Property<Assignment> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true,
                "id");
    /**
     * The five-argument form used from here on leaves isId false and takes the database name from
     * the name string.
     */
    public static final io.objectbox.Property<Assignment> _id =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "_id");
    public static final io.objectbox.Property<Assignment> id__c =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "id__c");
    public static final io.objectbox.Property<Assignment> createdDate =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "createdDate");
    /**
     * Ordinals follow declaration order but property ids do not: createdDateLocal has ordinal 4
     * yet id 27, and reassignDate ordinal 5 yet id 48, so code that picks a property by position
     * must use the ordinal, not the id.
     */
    public static final io.objectbox.Property<Assignment> createdDateLocal =
            new io.objectbox.Property<>(__INSTANCE, 4, 27, String.class, "createdDateLocal");
    public static final io.objectbox.Property<Assignment> reassignDate =
            new io.objectbox.Property<>(__INSTANCE, 5, 48, String.class, "reassignDate");
    public static final io.objectbox.Property<Assignment> name =
            new io.objectbox.Property<>(__INSTANCE, 6, 5, String.class, "name");
    public static final io.objectbox.Property<Assignment> signature__c =
            new io.objectbox.Property<>(__INSTANCE, 7, 6, String.class, "signature__c");
    public static final io.objectbox.Property<Assignment> picture__c =
            new io.objectbox.Property<>(__INSTANCE, 8, 7, String.class, "picture__c");
    public static final io.objectbox.Property<Assignment> Picture_1__c =
            new io.objectbox.Property<>(__INSTANCE, 9, 45, String.class, "Picture_1__c");
    public static final io.objectbox.Property<Assignment> Picture_2__c =
            new io.objectbox.Property<>(__INSTANCE, 10, 46, String.class, "Picture_2__c");
    public static final io.objectbox.Property<Assignment> start_Time__c =
            new io.objectbox.Property<>(__INSTANCE, 11, 8, String.class, "start_Time__c");
    public static final io.objectbox.Property<Assignment> end_Time__c =
            new io.objectbox.Property<>(__INSTANCE, 12, 9, String.class, "end_Time__c");
    public static final io.objectbox.Property<Assignment> priority__c =
            new io.objectbox.Property<>(__INSTANCE, 13, 10, String.class, "priority__c");
    public static final io.objectbox.Property<Assignment> site_Employee__c =
            new io.objectbox.Property<>(__INSTANCE, 14, 11, String.class, "site_Employee__c");
    public static final io.objectbox.Property<Assignment> assigned_Employee_Name =
            new io.objectbox.Property<>(__INSTANCE, 15, 12, String.class, "assigned_Employee_Name");
    public static final io.objectbox.Property<Assignment> services_Provided__c =
            new io.objectbox.Property<>(__INSTANCE, 16, 13, String.class, "services_Provided__c");
    public static final io.objectbox.Property<Assignment> room__c =
            new io.objectbox.Property<>(__INSTANCE, 17, 14, String.class, "room__c");
    public static final io.objectbox.Property<Assignment> room_Name =
            new io.objectbox.Property<>(__INSTANCE, 18, 15, String.class, "room_Name");
    public static final io.objectbox.Property<Assignment> building_Name =
            new io.objectbox.Property<>(__INSTANCE, 19, 16, String.class, "building_Name");
    public static final io.objectbox.Property<Assignment> floor_Name =
            new io.objectbox.Property<>(__INSTANCE, 20, 17, String.class, "floor_Name");
    public static final io.objectbox.Property<Assignment> functional_Area_Name =
            new io.objectbox.Property<>(__INSTANCE, 21, 18, String.class, "functional_Area_Name");
    public static final io.objectbox.Property<Assignment> room_Type =
            new io.objectbox.Property<>(__INSTANCE, 22, 19, String.class, "room_Type");
    public static final io.objectbox.Property<Assignment> asset =
            new io.objectbox.Property<>(__INSTANCE, 23, 20, String.class, "asset");
    public static final io.objectbox.Property<Assignment> status =
            new io.objectbox.Property<>(__INSTANCE, 24, 21, String.class, "status");
    public static final io.objectbox.Property<Assignment> due_Date__c =
            new io.objectbox.Property<>(__INSTANCE, 25, 28, String.class, "due_Date__c");
    public static final io.objectbox.Property<Assignment> start_Due_Time__c =
            new io.objectbox.Property<>(__INSTANCE, 26, 29, String.class, "start_Due_Time__c");
    public static final io.objectbox.Property<Assignment> end_Due_Time__c =
            new io.objectbox.Property<>(__INSTANCE, 27, 30, String.class, "end_Due_Time__c");
    public static final io.objectbox.Property<Assignment> site_Id =
            new io.objectbox.Property<>(__INSTANCE, 28, 22, String.class, "site_Id");
    /**
     * locally_Updated, isAdditional and isContactVisible are typed Boolean and can be null, unlike
     * the primitive boolean properties such as healthSafetyQues1__c, isOverDue and
     * shouldGoToServer, which always hold true or false.
     */
    public static final io.objectbox.Property<Assignment> locally_Updated =
            new io.objectbox.Property<>(__INSTANCE, 29, 25, Boolean.class, "locally_Updated");
    public static final io.objectbox.Property<Assignment> isAdditional =
            new io.objectbox.Property<>(__INSTANCE, 30, 26, Boolean.class, "isAdditional");
    public static final io.objectbox.Property<Assignment> priority_val =
            new io.objectbox.Property<>(__INSTANCE, 31, 31, int.class, "priority_val");
    public static final io.objectbox.Property<Assignment> status_val =
            new io.objectbox.Property<>(__INSTANCE, 32, 32, int.class, "status_val");
    public static final io.objectbox.Property<Assignment> employee_Id__c =
            new io.objectbox.Property<>(__INSTANCE, 33, 33, String.class, "employee_Id__c");
    public static final io.objectbox.Property<Assignment> comments__c =
            new io.objectbox.Property<>(__INSTANCE, 34, 34, String.class, "comments__c");
    public static final io.objectbox.Property<Assignment> description__c =
            new io.objectbox.Property<>(__INSTANCE, 35, 35, String.class, "description__c");
    public static final io.objectbox.Property<Assignment> site_Equipment =
            new io.objectbox.Property<>(__INSTANCE, 36, 36, String.class, "site_Equipment");
    /**
     * The three hSE_en_Question_N__c Strings each pair with a primitive boolean
     * healthSafetyQuesN__c, and here ordinals and ids run together from 37 to 42.
     */
    public static final io.objectbox.Property<Assignment> hSE_en_Question_1__c =
            new io.objectbox.Property<>(__INSTANCE, 37, 37, String.class, "hSE_en_Question_1__c");
    public static final io.objectbox.Property<Assignment> healthSafetyQues1__c =
            new io.objectbox.Property<>(__INSTANCE, 38, 38, boolean.class, "healthSafetyQues1__c");
    public static final io.objectbox.Property<Assignment> hSE_en_Question_2__c =
            new io.objectbox.Property<>(__INSTANCE, 39, 39, String.class, "hSE_en_Question_2__c");
    public static final io.objectbox.Property<Assignment> healthSafetyQues2__c =
            new io.objectbox.Property<>(__INSTANCE, 40, 40, boolean.class, "healthSafetyQues2__c");
    public static final io.objectbox.Property<Assignment> hSE_en_Question_3__c =
            new io.objectbox.Property<>(__INSTANCE, 41, 41, String.class, "hSE_en_Question_3__c");
    public static final io.objectbox.Property<Assignment> healthSafetyQues3__c =
            new io.objectbox.Property<>(__INSTANCE, 42, 42, boolean.class, "healthSafetyQues3__c");
    public static final io.objectbox.Property<Assignment> helpdesk_Id__c =
            new io.objectbox.Property<>(__INSTANCE, 43, 47, String.class, "helpdesk_Id__c");
    /**
     * order__c is an Integer and may be null, whereas orderSortParam at ordinal 46 is a primitive
     * int, so sorting on orderSortParam never meets a null value.
     */
    public static final io.objectbox.Property<Assignment> order__c =
            new io.objectbox.Property<>(__INSTANCE, 44, 49, Integer.class, "order__c");
    /**
     * The only java.util.Date property in the entity; the due date and time fields such as
     * due_Date__c and start_Due_Time__c are Strings.
     */
    public static final io.objectbox.Property<Assignment> startDueTimeSortParam =
            new io.objectbox.Property<>(__INSTANCE, 45, 55, java.util.Date.class, "startDueTimeSortParam");
    public static final io.objectbox.Property<Assignment> orderSortParam =
            new io.objectbox.Property<>(__INSTANCE, 46, 56, int.class, "orderSortParam");
    public static final io.objectbox.Property<Assignment> isOverDue =
            new io.objectbox.Property<>(__INSTANCE, 47, 58, boolean.class, "isOverDue");
    public static final io.objectbox.Property<Assignment> contact_Name =
            new io.objectbox.Property<>(__INSTANCE, 48, 59, String.class, "contact_Name");
    public static final io.objectbox.Property<Assignment> phone =
            new io.objectbox.Property<>(__INSTANCE, 49, 60, String.class, "phone");
    public static final io.objectbox.Property<Assignment> email =
            new io.objectbox.Property<>(__INSTANCE, 50, 61, String.class, "email");
    public static final io.objectbox.Property<Assignment> clientServiceName =
            new io.objectbox.Property<>(__INSTANCE, 51, 62, String.class, "clientServiceName");
    public static final io.objectbox.Property<Assignment> workType =
            new io.objectbox.Property<>(__INSTANCE, 52, 63, String.class, "workType");
    /**
     * Ids are not even sorted by ordinal: caseC has ordinal 53 but id 65, while isContactVisible
     * has ordinal 54 but id 64.
     */
    public static final io.objectbox.Property<Assignment> caseC =
            new io.objectbox.Property<>(__INSTANCE, 53, 65, String.class, "caseC");
    public static final io.objectbox.Property<Assignment> isContactVisible =
            new io.objectbox.Property<>(__INSTANCE, 54, 64, Boolean.class, "isContactVisible");
    /**
     * Last property, at ordinal 55, giving 56 in all, which is the length of __ALL_PROPERTIES.
     */
    public static final io.objectbox.Property<Assignment> shouldGoToServer =
            new io.objectbox.Property<>(__INSTANCE, 55, 67, boolean.class, "shouldGoToServer");

    /**
     * Listed in ordinal order, so __ALL_PROPERTIES[i] has ordinal i; a new property must go at its
     * ordinal's position here as well. Java cannot create a generic array directly, so a raw
     * Property array is assigned to the typed field, hence the unchecked suppression.
     * getAllProperties hands out this same array to every caller.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Assignment>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        _id,
        id__c,
        createdDate,
        createdDateLocal,
        reassignDate,
        name,
        signature__c,
        picture__c,
        Picture_1__c,
        Picture_2__c,
        start_Time__c,
        end_Time__c,
        priority__c,
        site_Employee__c,
        assigned_Employee_Name,
        services_Provided__c,
        room__c,
        room_Name,
        building_Name,
        floor_Name,
        functional_Area_Name,
        room_Type,
        asset,
        status,
        due_Date__c,
        start_Due_Time__c,
        end_Due_Time__c,
        site_Id,
        locally_Updated,
        isAdditional,
        priority_val,
        status_val,
        employee_Id__c,
        comments__c,
        description__c,
        site_Equipment,
        hSE_en_Question_1__c,
        healthSafetyQues1__c,
        hSE_en_Question_2__c,
        healthSafetyQues2__c,
        hSE_en_Question_3__c,
        healthSafetyQues3__c,
        helpdesk_Id__c,
        order__c,
        startDueTimeSortParam,
        orderSortParam,
        isOverDue,
        contact_Name,
        phone,
        email,
        clientServiceName,
        workType,
        caseC,
        isContactVisible,
        shouldGoToServer
    };
    /**
     * Alias for id, the only property built with isId true.
     */
    public static final io.objectbox.Property<Assignment> __ID_PROPERTY = id;

    /**
     * The assignedQuestions to-many list is built from the other side: an AssignmentQuestion
     * belongs to an Assignment's list when its assignmentId holds that Assignment's id. For
     * example, every question whose assignmentId is 7 appears in assignedQuestions of the
     * Assignment with id 7. The two getters give the store the list field on Assignment and the
     * ToOne field on AssignmentQuestion.
     */
    public static final io.objectbox.relation.RelationInfo<Assignment, brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion> assignedQuestions = new io.objectbox.relation.RelationInfo<>(__INSTANCE, brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<Assignment>() {
                @Override
                public java.util.List<brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion> getToMany(Assignment entity) {
                    // Reads the assignedQuestions field directly, so the field must stay visible
                    // to this package.
                    return entity.assignedQuestions;
                }
            }, brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion_.assignmentId,
            new io.objectbox.internal.ToOneGetter<brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion>() {
                @Override
                public io.objectbox.relation.ToOne<Assignment> getToOne(brisavik.sms.e_dailyassignment.data.local.AssignmentQuestion entity) {
                    // Returns the question's assignment ToOne, whose target id is the value stored
                    // in assignmentId.
                    return entity.assignment;
                }
            }
    );
    public static final Class<Assignment> __ENTITY_CLASS = Assignment.class;
    /**
     * The database name and the entity name are both "Assignment"; getDbName and getEntityName
     * each return one of them.
     */
    public static final String __DB_NAME = "Assignment";
    /**
     * Model id of the entity; Building_ uses 18 and ContentDocument_ 14.
     */
    public static final int __ENTITY_ID = 2;
    /**
     * Supplies the AssignmentCursor instances the store opens on Assignment inside a transaction.
     */
    public static final CursorFactory<Assignment> __CURSOR_FACTORY = new AssignmentCursor.Factory();
    /**
     * Package-private, so only classes in this package can reach it by its concrete type;
     * getIdGetter exposes it through the IdGetter interface.
     */
    static final AssignmentIdGetter __ID_GETTER = new AssignmentIdGetter();
    public static final String __ENTITY_NAME = "Assignment";

    @SuppressWarnings("unused")
    static final class AssignmentIdGetter implements IdGetter<Assignment> {
        @Override
        public long getId(Assignment object) {
            return object.getId();
        }
    }

    /**
     * Each EntityInfo method below returns one static field and does no other work.
     */
    @Override
    public io.objectbox.Property<Assignment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Assignment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<Assignment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<Assignment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Assignment> getIdGetter() {
        return __ID_GETTER;
    }
}
