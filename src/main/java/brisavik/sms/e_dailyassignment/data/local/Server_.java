/*
 * Describes the Server entity to ObjectBox. It holds the entity id and names, five properties with
 * their ordinals and property ids, which property is the id, how to read an object's id, and which
 * cursor factory builds cursors for it. Every value is a static constant, so each getter just
 * returns one of them and all callers share the same objects.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Server_ implements EntityInfo<Server> {
  public static final Class<Server> __ENTITY_CLASS = Server.class;

  public static final String __DB_NAME = "Server";

  public static final int __ENTITY_ID = 13;

  public static final String __ENTITY_NAME = "Server";

  public static final CursorFactory<Server> __CURSOR_FACTORY = new ServerCursor.Factory();

  static final ServerIdGetter __ID_GETTER = new ServerIdGetter();

  /**
   * Must be created before the Property fields below, since each passes __INSTANCE to its
   * constructor. Under Java's textual order of static initialization, declaring it after them
   * would make them capture null.
   */
  public static final Server_ __INSTANCE = new Server_();

  /**
   * The first number (0) is the index in __ALL_PROPERTIES and the second (1) is the property id.
   * Every property here has an id equal to its ordinal plus one.
   */
  public static final Property<Server> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<Server> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public static final Property<Server> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

  public static final Property<Server> client_id = new Property<>(__INSTANCE, 3, 4, String.class, "client_id");

  public static final Property<Server> redirect_url = new Property<>(__INSTANCE, 4, 5, String.class, "redirect_url");

  @SuppressWarnings("unchecked")
  public static final Property<Server>[] __ALL_PROPERTIES = new Property[]{
      id,
      name,
      url,
      client_id,
      redirect_url
  };

  public static final Property<Server> __ID_PROPERTY = id;

  @Override
  public Class<Server> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<Server>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Server> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Server> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Server> getCursorFactory() {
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

  static final class ServerIdGetter implements IdGetter<Server> {
    public long getId(Server object) {
      return object.getId();
    }
  }

}
