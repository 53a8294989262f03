/*
 * Writes AssignmentQuestion entities into the store: a linked Assignment that still needs storing
 * is put first through a cursor for that entity, then the question's name, value, check flag and
 * the linked assignment's id go out in one native collect call. The returned id is set on the
 * entity, which is then bound to the store.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link AssignmentQuestion}. Maps objects to the database.
 */
 public final class AssignmentQuestionCursor extends Cursor<AssignmentQuestion> {
    
    private static final AssignmentQuestion_.AssignmentQuestionIdGetter ID_GETTER = AssignmentQuestion_.__ID_GETTER;
    private final static int __ID_name = AssignmentQuestion_.name.id;
    private final static int __ID_value = AssignmentQuestion_.value.id;
    private final static int __ID_check = AssignmentQuestion_.check.id;
    private final static int __ID_assignmentId = AssignmentQuestion_.assignmentId.id;

    public AssignmentQuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AssignmentQuestion_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AssignmentQuestion entity) {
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
    public final long put(AssignmentQuestion entity) {

        // Check and handle to-one relations.
        ToOne<Assignment> relationDataAssignment = entity.assignment;
        // The target is put first so that getTargetId below returns its stored id; the extra
        // cursor is closed in finally so it is released even if that put throws.
        if (relationDataAssignment != null) {
            if (relationDataAssignment.internalRequiresPutTarget()) {
                Cursor<Assignment> targetCursor = getRelationTargetCursor(Assignment.class);
                try {
                    relationDataAssignment.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String value = entity.getValue();
        int __id_value = value != null ? __ID_value : 0;
        // A single call carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE, since all the
        // question's fields fit in one call; unused slots are passed as id 0 with null or 0, and
        // check is stored as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id_name, name, __id_value, value,
            0, null, 0, null, __ID_assignmentId, relationDataAssignment.getTargetId(), __ID_check,
            entity.getCheck() ? 1 : 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        attachEntity(entity);

        return __assignedId;
    }

    
    private void attachEntity(AssignmentQuestion entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<AssignmentQuestion> {
        @Override
        public Cursor<AssignmentQuestion> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AssignmentQuestionCursor(tx, cursor, boxStore);
        }
    }
}
