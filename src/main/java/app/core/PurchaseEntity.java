/*
 * Maps the Purchase table for Room, keyed by purchase_token; the non-null string columns start
 * empty, so a new instance already meets their NOT NULL constraints.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of Purchase: one store purchase by its token. */
@Entity(tableName = "Purchase")
public class PurchaseEntity {
    @PrimaryKey @NonNull @ColumnInfo(name = "purchase_token")
    public String purchaseToken = "";
    @NonNull
    public String sku = "";
    @ColumnInfo(name = "purchase_time")
    public long purchaseTime;
    @NonNull @ColumnInfo(name = "order_id")
    public String orderId = "";
    /**
     * jwt is the only nullable column here; purchaseTime and flags start at zero.
     */
    public String jwt;
    public int flags;
}
