package com.pelrodex.account.engine.entity;

import java.io.Serializable;

public class UserVo implements Serializable {

}
