/*
 * Describes the User entity to ObjectBox: entity id 5, seven properties with their ordinals and
 * property ids, the id property, the id getter and the factory that yields UserCursor. The getters
 * all return static constants, and UserCursor takes its property ids from the Property fields
 * here.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class User_ implements EntityInfo<User> {
  public static final Class<User> __ENTITY_CLASS = User.class;

  /**
   * Internal DB name used by ObjectBox.
   */
  public static final String __DB_NAME = "User";

  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "User";

  public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

  static final UserIdGetter __ID_GETTER = new UserIdGetter();

  /**
   * Created before the Property fields, which pass it to their constructors.
   */
  public static final User_ __INSTANCE = new User_();

  public static final Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<User> accountName = new Property<>(__INSTANCE, 1, 2, String.class, "accountName");

  public static final Property<User> accessToken = new Property<>(__INSTANCE, 2, 3, String.class, "accessToken");

  public static final Property<User> idToken = new Property<>(__INSTANCE, 3, 4, String.class, "idToken");

  /**
   * Ordinal 4 is this property's place in __ALL_PROPERTIES, while 7 is its property id, the value
   * UserCursor passes when writing refreshToken. By contrast, empId has ordinal and id both 5.
   */
  public static final Property<User> refreshToken = new Property<>(__INSTANCE, 4, 7, String.class, "refreshToken");

  public static final Property<User> empId = new Property<>(__INSTANCE, 5, 5, String.class, "empId");

  /**
   * A boolean property; UserCursor writes it into a long slot as 1 for true and 0 for false.
   */
  public static final Property<User> isDefaultLogin = new Property<>(__INSTANCE, 6, 6, boolean.class, "isDefaultLogin");

  @SuppressWarnings("unchecked")
  public static final Property<User>[] __ALL_PROPERTIES = new Property[]{
      id,
      accountName,
      accessToken,
      idToken,
      refreshToken,
      empId,
      isDefaultLogin
  };

  public static final Property<User> __ID_PROPERTY = id;

  @Override
  public Class<User> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<User>[] getAllProperties() {
    // Returns the shared static array, not a copy.
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<User> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<User> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<User> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  static final class UserIdGetter implements IdGetter<User> {
    public long getId(User object) {
      return object.getId();
    }
  }

}
