// Stand-in for Forge's SimpleChannel: send encodes a message with its registered encoder; the other
// end of the connection decodes it and calls the registered handler.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> byClass = new HashMap<>();
    private final Map<Integer, Registration<?>> byId = new HashMap<>();

    SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) {
        return new MessageBuilder<>(this, type, id);
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, Connection connection) {
        Registration<Object> registration = (Registration<Object>) byClass.get(message.getClass());
        if (registration == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        ByteBuf bytes = Unpooled.buffer();
        FriendlyByteBuf out = new FriendlyByteBuf(bytes);
        out.writeInt(registration.id);
        registration.encoder.accept(message, out);
        connection.sent.add(message);
        // Delivery happens inside send: with no remote connection the message is only recorded,
        // while Forge writes it out for the other side to read later.
        Connection receiver = connection.remote();
        if (receiver != null) {
            FriendlyByteBuf in = new FriendlyByteBuf(bytes);
            Registration<Object> incoming = (Registration<Object>) byId.get(in.readInt());
            Object decoded = incoming.decoder.apply(in);
            if (in.readableBytes() != 0) {
                throw new IllegalStateException(in.readableBytes() + " bytes left unread in " + decoded.getClass().getSimpleName());
            }
            // The handler is called at once on the sender's thread, not queued onto the receiving
            // side's main thread as consumerMainThread does in Forge.
            incoming.handler.accept(decoded, new CustomPayloadEvent.Context(receiver));
        }
    }

    private record Registration<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, CustomPayloadEvent.Context> handler) {
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
            this.channel = channel;
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> handler) {
            this.handler = handler;
            return this;
        }

        public void add() {
            Registration<M> registration = new Registration<>(id, encoder, decoder, handler);
            channel.byClass.put(type, registration);
            channel.byId.put(id, registration);
        }
    }
}
