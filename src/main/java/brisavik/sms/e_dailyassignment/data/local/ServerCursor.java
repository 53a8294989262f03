/*
 * Writes a Server entity to the ObjectBox store. Its four String fields fit in one collect call,
 * so that single call carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE along with the current id,
 * and the returned id is set back on the entity. Null fields are sent with property id 0, so the
 * store skips them. Factory builds this cursor when the store asks for one.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ServerCursor extends Cursor<Server> {
  private static final Server_.ServerIdGetter ID_GETTER = Server_.__ID_GETTER;


  private static final int __ID_name = Server_.name.id;
  private static final int __ID_url = Server_.url.id;
  private static final int __ID_client_id = Server_.client_id.id;
  private static final int __ID_redirect_url = Server_.redirect_url.id;

  public ServerCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Server_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Server entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Server entity) {
    String name = entity.getName();
    int __id_name = name != null ? __ID_name : 0;
    String url = entity.getUrl();
    int __id_url = url != null ? __ID_url : 0;
    String client_id = entity.getClient_id();
    int __id_client_id = client_id != null ? __ID_client_id : 0;
    String redirect_url = entity.getRedirect_url();
    int __id_redirect_url = redirect_url != null ? __ID_redirect_url : 0;

    // The combined flags open and finish the put in one call; an id of 0 asks the store for a new
    // key.
    long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id_name, name, __id_url, url, __id_client_id, client_id, __id_redirect_url, redirect_url);
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<Server> {
    @Override
    public Cursor<Server> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ServerCursor(tx, cursor, boxStore);
    }
  }
}
