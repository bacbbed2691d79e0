/*
 * Thrift RPC entry point. Each request string is parsed as JSON into a RequestMsg, dispatched by
 * its upper-cased action to the user, article or order engine, and answered through the async
 * callback with a JSON ResponseMsg. Request data is untyped after parsing, so each branch
 * re-serialises it and reads it back as the entity it needs. Any exception while parsing or
 * handling becomes an error response with the PARAM_ERROR code. Success carries the engine's
 * result, or null data for deletes, user updates and unknown actions.
 */
package com.pelrodex.account.rpc;

import com.pelrodex.account.article.ArticleEngine;
import com.pelrodex.account.engine.UserEngine;
import com.pelrodex.account.engine.entity.User;
import com.pelrodex.account.logger.PelrodexLogger;
import com.pelrodex.account.rpc.protocol.ActionEvent;
import com.pelrodex.account.rpc.protocol.RequestMsg;
import com.pelrodex.account.rpc.protocol.ResponseCode;
import com.pelrodex.account.rpc.protocol.ResponseMsg;
import com.pelrodex.order.engine.OrderEngine;
import com.pelrodex.order.engine.entity.Order;
import com.fasterxml.jackson.core.type.TypeReference;
import com.belvino.common.rpc.thrift.ISend;
import com.belvino.common.rpc.thrift.server.IRpcHandler;
import com.belvino.common.rpc.thrift.server.RpcServerSender;
import com.belvino.common.utils.JsonUtils;
import com.belvino.common.utils.Validator;

import org.apache.thrift.async.AsyncMethodCallback;

public class RpcHandler implements IRpcHandler {

    @Override
    public void handle(String msg, AsyncMethodCallback callback) {

        // the raw request may carry plain passwords, so only its size is logged
        PelrodexLogger.info("param length:{}", msg == null ? 0 : msg.length());

        try {
            RequestMsg<?> request = JsonUtils.fromJson(msg, new TypeReference<RequestMsg<?>>() {
            });

            handleRequest(request, callback);
        } catch (Exception e) {
            PelrodexLogger.error("meet error: {}", e.getCause());
            // A parse failure leaves no request to read an action from, so the reply carries the
            // action "ERROR".
            sendMsg(responseError("ERROR"), callback);
        }

    }

    @SuppressWarnings("unchecked")
    private void handleRequest(RequestMsg<?> request, AsyncMethodCallback callback) {


        Object object = null;
        Object param = request.getData();

        try {
            // Upper-casing lets clients send actions in any case. A null action throws here and is
            // answered as an error with a null action.
            switch (request.getAction().toUpperCase()) {
                case ActionEvent.USER_UPDATE:

                    // saveOrUpdateUser decides between save and update by the user id; the
                    // response data stays null.
                    UserEngine.getInstance().saveOrUpdateUser(JsonUtils.fromJson(JsonUtils.json(param), User.class));
                    break;
                case ActionEvent.USER_DELETE:

                    UserEngine.getInstance().deleteUser(JsonUtils.fromJson(JsonUtils.json(param), User.class));
                    break;
                case ActionEvent.USER_QUERY:

                    User u = JsonUtils.fromJson(JsonUtils.json(param), User.class);
                    // With an id, a single user is returned; otherwise the given fields filter a
                    // paged query.
                    if (Validator.validate(u.getUserId())) {
                        object = UserEngine.getInstance().getUser(u);
                    } else {
                        object = UserEngine.getInstance().queryUser(u);
                    }

                    break;

                case ActionEvent.ARTICLE_QUERY:
                    // Ignores the request data, because articles are always chosen by the current
                    // season.
                    object = ArticleEngine.getInstance().getArticlesBySeason();
                    break;
                case ActionEvent.ORDER_UPDATE:
                    Order order = JsonUtils.fromJson(JsonUtils.json(param), Order.class);
                    // Orders branch on the id here rather than in the engine, and whichever result
                    // the engine returns is sent back.
                    if (Validator.validate(order.getOrderId())) {
                        object = OrderEngine.getInstance().updateOrder(order);
                    } else {
                        object = OrderEngine.getInstance().saveOrder(order);
                    }
                    break;
                case ActionEvent.ORDER_DELETE:
                    Order order1 = JsonUtils.fromJson(JsonUtils.json(param), Order.class);
                    OrderEngine.getInstance().deleteOrder(order1);
                    break;
                case ActionEvent.ORDER_QUERY:
                    Order order2 = JsonUtils.fromJson(JsonUtils.json(param), Order.class);
                    if (Validator.validate(order2.getOrderId())) {
                        object = OrderEngine.getInstance().getOrder(order2);
                    } else {
                        object = OrderEngine.getInstance().queryOrder(order2);
                    }
                    break;
                // Unknown actions are not rejected; they get an OK response with null data.
                default:
                    break;
            }

            sendMsg(responseOk(object, request.getAction()), callback);

        } catch (Exception e) {
            e.printStackTrace();
            PelrodexLogger.error("meet error:{}", e.getCause());
            // Handler errors echo the request's own action in the error response.
            sendMsg(responseError(request.getAction()), callback);

        }

    }

    private <T> ResponseMsg<T> response(boolean isSuccess, T data, String action) {

        ResponseMsg<T> response = new ResponseMsg<T>();
        response.setAction(action);

        // Only success carries data; every failure uses PARAM_ERROR, whatever the cause.
        if (isSuccess) {
            response.setCode(ResponseCode.RESP_OK);
            response.setData(data);
        } else {
            response.setCode(ResponseCode.PARAM_ERROR);
        }

        return response;

    }

    private <T> ResponseMsg<T> responseOk(T data, String action) {

        return response(true, data, action);
    }


    private <T> ResponseMsg<T> responseError(String action) {

        return response(false, null, action);
    }


    private void sendMsg(ResponseMsg response, AsyncMethodCallback callback) {

        // A new sender wraps the callback for each response.
        ISend sender = new RpcServerSender(callback);
        try {
            String result = JsonUtils.json(response);
            // The full response JSON is logged, unlike the request, which is logged by length
            // only.
            PelrodexLogger.info("response:{}", result);
            sender.send(result);
        } catch (Exception e) {
            e.printStackTrace();
            PelrodexLogger.error("send response error");
        }
    }

}
