/*
 * Describes the stored EmailAttachment entity to ObjectBox: five properties, the long id, the id
 * getter and the EmailAttachmentCursor factory. The cursor copies the property ids from here to
 * tag its values, and uses __ID_GETTER in its getId. Static fields are set in text order, so
 * __INSTANCE is declared first and the array after the properties it holds.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EmailAttachment_ implements EntityInfo<EmailAttachment> {

    public static final EmailAttachment_ __INSTANCE = new EmailAttachment_();

    // Leave initializing properties here, on top, so that they are accessible below
    public static final Property<EmailAttachment> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<EmailAttachment> _id = new Property<>(__INSTANCE, 1, 2, String.class, "_id");

    /**
     * HasAttachment has position 2 and stored id 3. EmailAttachmentCursor always sends it, as 1 or
     * 0, because a boolean cannot be null.
     */
    public static final Property<EmailAttachment> HasAttachment = new Property<>(__INSTANCE, 2, 3, boolean.class, "HasAttachment");

    public static final Property<EmailAttachment> ParentId = new Property<>(__INSTANCE, 3, 4, String.class, "ParentId");

    public static final Property<EmailAttachment> assignmentId = new Property<>(__INSTANCE, 4, 5, String.class, "assignmentId");

    /**
     * Listed in position order 0 to 4, after the fields, so that none of them is still null when
     * the array is built.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EmailAttachment>[] __ALL_PROPERTIES = new Property[] {
            id,
            _id,
            HasAttachment,
            ParentId,
            assignmentId
    };

    public static final Property<EmailAttachment> __ID_PROPERTY = id;

    public static final CursorFactory<EmailAttachment> __CURSOR_FACTORY = new EmailAttachmentCursor.Factory();

    /**
     * EmailAttachmentCursor.getId uses this getter, which returns the object's long id.
     */
    @SuppressWarnings("unused")
    static final EmailAttachmentIdGetter __ID_GETTER = new EmailAttachmentIdGetter();

    @Override
    public Class<EmailAttachment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<EmailAttachment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EmailAttachment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EmailAttachment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmailAttachment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    static final class EmailAttachmentIdGetter implements IdGetter<EmailAttachment> {
        @Override
        public long getId(EmailAttachment object) {
            return object.getId();
        }
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final Class<EmailAttachment> __ENTITY_CLASS = EmailAttachment.class;

    /**
     * Entity id 15 identifies this type in the stored model, apart from the ids used by the other
     * entity classes here.
     */
    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "EmailAttachment";

    public static final String __DB_NAME = "EmailAttachment";
}
