/*
 * Builds the ObjectBox model by hand. getModel describes four entities, their properties with
 * local ids and uids, and the last-used ids. builder wraps that model and registers each entity's
 * info class. Entity names and ids here must match what the *_ classes declare; for example,
 * UserRights_ uses entity id 5 and property ids 1 and 2, the same as below.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The store's model: the four entities with the entity and property ids their *_ classes give.
 * The uids only need to be unique and stable, since the model lives in code.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The entity calls register the runtime EntityInfo, which supplies the cursor factory and
        // id getter for each entity. The model bytes alone carry only names, types and ids.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(PaintingStatusItem_.__INSTANCE);
        builder.entity(UserAssets_.__INSTANCE);
        builder.entity(UserRights_.__INSTANCE);
        builder.entity(UserFavorites_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder model = new ModelBuilder();
        // lastEntityId names the highest entity id in the model, 6 for UserFavorites. Index and
        // relation ids are 0 because none are declared.
        model.lastEntityId(6, 6000L);
        model.lastIndexId(0, 0L);
        model.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entity = model.entity("PaintingStatusItem");
        // lastPropertyId is 10, the percent property, and no property here has id 9. So the last
        // id only has to be the highest one, not the count.
        entity.id(3, 3000L).lastPropertyId(10, 3010L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        idProperty(entity, 3001L);
        entity.property("status", PropertyType.String).id(2, 3002L);
        entity.property("itemId", PropertyType.String).id(3, 3003L);
        entity.property("filledIds", PropertyType.String).id(4, 3004L);
        entity.property("pickColor", PropertyType.String).id(5, 3005L);
        entity.property("savePath", PropertyType.String).id(6, 3006L);
        entity.property("allSortColor", PropertyType.String).id(7, 3007L);
        entity.property("pic_version", PropertyType.String).id(8, 3008L);
        intProperty(entity, "percent", 10, 3010L);
        entity.entityDone();

        entity = model.entity("UserAssets");
        entity.id(4, 4000L).lastPropertyId(6, 4006L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        idProperty(entity, 4001L);
        intProperty(entity, "hint", 2, 4002L);
        intProperty(entity, "bucket", 3, 4003L);
        intProperty(entity, "diamond", 4, 4004L);
        intProperty(entity, "gold", 5, 4005L);
        intProperty(entity, "vip", 6, 4006L);
        entity.entityDone();

        entity = model.entity("UserRights");
        entity.id(5, 5000L).lastPropertyId(2, 5002L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        idProperty(entity, 5001L);
        entity.property("unLockId", PropertyType.String).id(2, 5002L);
        entity.entityDone();

        entity = model.entity("UserFavorites");
        // UserFavorites has no property id 2. Its ids are 1, 3, 4 and 5, and the last is 5.
        entity.id(6, 6000L).lastPropertyId(5, 6005L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        idProperty(entity, 6001L);
        entity.property("itemId", PropertyType.String).id(3, 6003L);
        intProperty(entity, "tag", 4, 6004L);
        entity.property("xtag", PropertyType.String).id(5, 6005L);
        entity.entityDone();

        return model.build();
    }

    /**
     * Every entity's id property has local id 1 and the ID flag. This is the field putData reads
     * to decide between insert (0) and update.
     */
    private static void idProperty(ModelBuilder.EntityBuilder entity, long uid) {
        entity.property("id", PropertyType.Long).id(1, uid).flags(PropertyFlags.ID);
    }

    /**
     * NOT_NULL matches the Java int fields, which cannot hold null.
     */
    private static void intProperty(ModelBuilder.EntityBuilder entity, String name, int id, long uid) {
        entity.property(name, PropertyType.Int).id(id, uid).flags(PropertyFlags.NOT_NULL);
    }
}
