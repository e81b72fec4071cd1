/*
 * Write operations every data-access object exposes, each failing with VZWException.
 */
package com.lorvivex.commonutil.dao;

import com.lorvivex.commonutil.errors.VZWException;

public interface IVZWDAO {

  public void insert() throws VZWException;
  public void update() throws VZWException;
  public void delete() throws VZWException;
}
