// Stand-in for the outside library com.belvino.common, which no registry serves: only the members this project calls.
package com.belvino.common.rpc.thrift;

public interface ISend {

    void send(String msg);
}
