/*
 * Describes the AssignmentQuestion entity to ObjectBox: its name, numeric entity id, class, cursor
 * factory, id getter, the property descriptors the cursor reads its ids from, and the to-one
 * relation to Assignment. The EntityInfo methods at the bottom hand back these static values
 * through the single shared __INSTANCE.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties and relation info for entity "AssignmentQuestion".
 */
public final class AssignmentQuestion_ implements EntityInfo<AssignmentQuestion> {

    public static final String __ENTITY_NAME = "AssignmentQuestion";

    public static final String __DB_NAME = "AssignmentQuestion";

    public static final int __ENTITY_ID = 8;

    public static final Class<AssignmentQuestion> __ENTITY_CLASS = AssignmentQuestion.class;

    public static final CursorFactory<AssignmentQuestion> __CURSOR_FACTORY = new AssignmentQuestionCursor.Factory();
    
    static final AssignmentQuestionIdGetter __ID_GETTER = new AssignmentQuestionIdGetter();

    /**
     * __INSTANCE is declared before the properties and the relation because their initializers
     * pass it in; static fields initialize in textual order, so moving it below them would hand
     * them null.
     */
    public final static AssignmentQuestion_ __INSTANCE = new AssignmentQuestion_();

    /**
     * Each Property gets the entity, its position in __ALL_PROPERTIES, its property id, its Java
     * type and its name; positions and ids differ here, for example value sits at position 2 but
     * has id 5, and the cursor uses the id.
     */
    public final static Property<AssignmentQuestion> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AssignmentQuestion> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<AssignmentQuestion> value = new Property<>(__INSTANCE, 2, 5, String.class, "value");

    public final static Property<AssignmentQuestion> check = new Property<>(__INSTANCE, 3, 3, boolean.class, "check");

    public final static Property<AssignmentQuestion> assignmentId = new Property<>(__INSTANCE, 4, 4, long.class, "assignmentId", true);

    @SuppressWarnings("unchecked")
    public final static Property<AssignmentQuestion>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        value,
        check,
        assignmentId
    };

    public final static Property<AssignmentQuestion> __ID_PROPERTY = id;

    /**
     * The relation ties AssignmentQuestion to Assignment through assignmentId, which holds the
     * target's id, and its getter reads the entity's assignment ToOne field.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<AssignmentQuestion, Assignment> assignment = new RelationInfo<>(__INSTANCE,
            Assignment_.__INSTANCE, assignmentId,
            new ToOneGetter<AssignmentQuestion>() {
                @Override
                public ToOne<Assignment> getToOne(AssignmentQuestion entity) {
                    return entity.assignment;
                }
            });

    @Override
    public Class<AssignmentQuestion> getEntityClass() {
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
    public CursorFactory<AssignmentQuestion> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<AssignmentQuestion>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<AssignmentQuestion> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AssignmentQuestion> getIdGetter() {
        return __ID_GETTER;
    }

    static final class AssignmentQuestionIdGetter implements IdGetter<AssignmentQuestion> {
        @Override
        public long getId(AssignmentQuestion object) {
            return object.getId();
        }
    }

}
